/*
 * Gson TypeToken subclass that captures ResponseTObject<GetCruiseShipOrderDetailResBody>, so the
 * nested generic body type is available when the order detail is deserialized.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class CruiseShipDetailTypeToken extends TypeToken<ResponseTObject<GetCruiseShipOrderDetailResBody>>
{
  final OrderCruiseShipDetail detail;

  CruiseShipDetailTypeToken(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }
}
