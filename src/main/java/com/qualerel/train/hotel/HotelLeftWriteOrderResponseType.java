/*
 * Gson type token for ResponseTObject<HotelLeftResBody>, keeping the order-form activity alongside
 * the captured generic type.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.HotelLeftResBody;
import com.qualerel.entity.ResponseTObject;

class HotelLeftWriteOrderResponseType extends TypeToken<ResponseTObject<HotelLeftResBody>>
{
   final HotelLeftWriteOrderActivity activity;

   HotelLeftWriteOrderResponseType(final HotelLeftWriteOrderActivity activity)
   {
      this.activity = activity;
   }
}
