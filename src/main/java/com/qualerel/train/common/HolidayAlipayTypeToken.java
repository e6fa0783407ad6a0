/*
 * Gson TypeToken subclass that captures ResponseTObject<HolidayAlipayPaymentResBody>, so the
 * nested generic body type is kept for deserialization.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayAlipayPaymentResBody;

class HolidayAlipayTypeToken extends TypeToken<ResponseTObject<HolidayAlipayPaymentResBody>>
{
  final OrderCruiseShipDetail detail;

  HolidayAlipayTypeToken(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }
}
