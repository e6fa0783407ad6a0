/*
 * Gson type token that keeps the full generic type ResponseTObject<GetHotelCommentInfoResBody>, so
 * a comment-info reply can be parsed into that body. It also holds the detail activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentInfoResBody;
import com.qualerel.entity.ResponseTObject;

class HotelDetailCommentInfoResponseType extends TypeToken<ResponseTObject<GetHotelCommentInfoResBody>>
{
   final HotelDetailActivity activity;

   HotelDetailCommentInfoResponseType(final HotelDetailActivity activity)
   {
      this.activity = activity;
   }
}
