/*
 * Gson type token that captures ResponseTObject<CommentHotelOrderResBody> as a full generic type,
 * so a response keeps its body type when deserialized; it also holds a reference to the comment
 * activity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.CommentHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 酒店点评
 */
@SuppressWarnings("serial")
class CommentHotelOrderToken extends TypeToken<ResponseTObject<CommentHotelOrderResBody>> {

    final TravelSubmitCommentActivity activity;

    CommentHotelOrderToken(TravelSubmitCommentActivity activity) {
        this.activity = activity;
    }
}
