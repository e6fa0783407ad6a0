/*
 * Gson type token for a ResponseTObject with a plain Object body, holding the detail activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class HotelDetailUntypedResponseType extends TypeToken<ResponseTObject<Object>>
{
   final HotelDetailActivity activity;

   HotelDetailUntypedResponseType(final HotelDetailActivity activity)
   {
      this.activity = activity;
   }
}
