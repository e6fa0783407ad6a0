/*
 * Gson TypeToken subclass that captures ResponseTObject<GetCommonCreditCardListResBody>, so the
 * nested generic body type is kept for deserialization.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardListTypeToken extends TypeToken<ResponseTObject<GetCommonCreditCardListResBody>>
{
  final OrderCruiseShipDetail detail;

  CreditCardListTypeToken(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }
}
