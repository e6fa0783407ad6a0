/*
 * Gson TypeToken subclass that captures ResponseTObject<FlightunionpayResBody>, so the nested
 * generic body type is kept for deserialization.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResponseTObject;

class UnionPayTypeToken extends TypeToken<ResponseTObject<FlightunionpayResBody>>
{
  final OrderCruiseShipDetail detail;

  UnionPayTypeToken(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }
}
