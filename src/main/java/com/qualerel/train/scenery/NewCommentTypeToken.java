/*
 * Gson type token that keeps ResponseTObject<GetNewCommentListResBody> at runtime for decoding the
 * comment reply.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;

class NewCommentTypeToken extends TypeToken<ResponseTObject<GetNewCommentListResBody>> {
	final SceneryDetailActivity activity;

	NewCommentTypeToken(SceneryDetailActivity activity) {
		this.activity = activity;
	}

}
