/*
 * Gson type token for ResponseTObject<GetCityListByProvinceIdResBody>, used to parse a province's
 * city list. It keeps the mail address activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityListByProvinceIdResBody;
import com.qualerel.entity.ResponseTObject;

class HotelMailCityResponseType extends TypeToken<ResponseTObject<GetCityListByProvinceIdResBody>>
{
   final HotelMailAddressActivity activity;

   HotelMailCityResponseType(final HotelMailAddressActivity activity)
   {
      this.activity = activity;
   }
}
