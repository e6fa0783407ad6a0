/*
 * Gson TypeToken subclass that captures ResponseTObject<HolidayAliSecurePayResBody>, so the nested
 * generic body type is kept for deserialization.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayAliSecurePayResBody;

class HolidayAliSecurePayTypeToken extends TypeToken<ResponseTObject<HolidayAliSecurePayResBody>>
{
  final OrderCruiseShipDetail detail;

  HolidayAliSecurePayTypeToken(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }
}
