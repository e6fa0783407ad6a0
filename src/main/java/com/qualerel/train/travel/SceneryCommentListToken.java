/*
 * Gson type token that lets a ResponseTObject<GetNewCommentListResBody> be parsed with its generic
 * argument intact, and stores the activity passed in.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryCommentListToken extends
        TypeToken<ResponseTObject<GetNewCommentListResBody>> {
    final TravelCommentActivity activity;

    SceneryCommentListToken(TravelCommentActivity t) {
        activity = t;
    }

}
