/*
 * Gson type token for ResponseTObject<GetHotelCommentlistResBody>, letting a comment-list reply be
 * parsed into that body. It also keeps the comment activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentlistResBody;
import com.qualerel.entity.ResponseTObject;

class HotelDetailCommentListResponseType extends TypeToken<ResponseTObject<GetHotelCommentlistResBody>>
{
   final HotelDetailCommentActivity activity;

   HotelDetailCommentListResponseType(final HotelDetailCommentActivity activity)
   {
      this.activity = activity;
   }
}
