/*
 * Gson type token for ResponseTObject<GetProvinceResBody>, used to parse the province list reply.
 * It keeps the mail address activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;

class HotelMailProvinceResponseType extends TypeToken<ResponseTObject<GetProvinceResBody>>
{
   final HotelMailAddressActivity activity;

   HotelMailProvinceResponseType(final HotelMailAddressActivity activity)
   {
      this.activity = activity;
   }
}
