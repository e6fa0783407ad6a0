/*
 * Gson type token for ResponseTObject<GetTravelCommentResBody>; as a TypeToken subclass it keeps
 * the full generic type at runtime, so Gson can parse the comment body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelCommentResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailCommentTypeToken extends
		TypeToken<ResponseTObject<GetTravelCommentResBody>> {
	TravelDetailCommentTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
