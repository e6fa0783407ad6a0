/*
 * Gson type token that keeps the generic argument of ResponseTObject<GetTravelCommentResBody> at
 * runtime for parsing, and stores the given activity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelCommentResBody;
import com.qualerel.entity.ResponseTObject;

class CommentDetailToken extends
        TypeToken<ResponseTObject<GetTravelCommentResBody>> {
    final TravelCommentActivity activity;

    CommentDetailToken(TravelCommentActivity t) {

        activity = t;
    }

}
