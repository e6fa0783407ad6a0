/*
 * Gson type token keeping ResponseTObject<GetNewCommentListResBody> with its type argument, so a
 * new comment list response can be deserialized.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;

class NewCommentListTypeToken extends TypeToken<ResponseTObject<GetNewCommentListResBody>>{
	final TravelCommentActivity activity;

	NewCommentListTypeToken(TravelCommentActivity activity) {
		this.activity = activity;
	}
}
