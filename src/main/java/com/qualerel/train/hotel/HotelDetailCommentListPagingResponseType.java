/*
 * Gson type token for ResponseTObject<GetHotelCommentlistResBody>. Subclassing keeps the generic
 * argument at runtime, so a paged comment-list reply can be parsed into that body.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentlistResBody;
import com.qualerel.entity.ResponseTObject;

class HotelDetailCommentListPagingResponseType extends TypeToken<ResponseTObject<GetHotelCommentlistResBody>>
{
   final HotelDetailCommentActivity activity;

   HotelDetailCommentListPagingResponseType(final HotelDetailCommentActivity activity)
   {
      this.activity = activity;
   }

}
