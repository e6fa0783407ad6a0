/*
 * Gson type token that keeps ResponseTObject<GetLineListResBody> at runtime for decoding the
 * line-list reply.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;

class LineListTypeToken extends TypeToken<ResponseTObject<GetLineListResBody>> {
	final SceneryDetailActivity activity;

	LineListTypeToken(SceneryDetailActivity activity) {
		this.activity = activity;
	}

}
