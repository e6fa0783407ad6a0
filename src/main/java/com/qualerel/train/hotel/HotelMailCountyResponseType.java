/*
 * Gson type token for ResponseTObject<GetCountyListByCityIdResBody>, used to parse a city's county
 * list. It keeps the mail address activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCountyListByCityIdResBody;
import com.qualerel.entity.ResponseTObject;

class HotelMailCountyResponseType extends TypeToken<ResponseTObject<GetCountyListByCityIdResBody>>
{
   final HotelMailAddressActivity activity;

   HotelMailCountyResponseType(final HotelMailAddressActivity activity)
   {
      this.activity = activity;
   }
}
