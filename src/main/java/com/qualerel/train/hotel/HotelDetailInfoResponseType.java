/*
 * Gson type token for ResponseTObject<GetHotelInfoResBody>, used to parse the hotel info reply. It
 * keeps the detail activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResponseTObject;

class HotelDetailInfoResponseType extends TypeToken<ResponseTObject<GetHotelInfoResBody>>
{
   final HotelDetailActivity activity;

   HotelDetailInfoResponseType(final HotelDetailActivity activity)
   {
      this.activity = activity;
   }
}
