/*
 * Gson type token for ResponseTObject<GetHotelRoomsResBody>, letting the hotel's room list reply
 * be parsed. It keeps the detail activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelRoomsResBody;
import com.qualerel.entity.ResponseTObject;

class HotelDetailRoomsResponseType extends TypeToken<ResponseTObject<GetHotelRoomsResBody>>
{
   final HotelDetailActivity activity;

   HotelDetailRoomsResponseType(final HotelDetailActivity activity)
   {
      this.activity = activity;
   }
}
