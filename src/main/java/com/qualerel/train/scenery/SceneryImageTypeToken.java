/*
 * Gson type token that keeps ResponseTObject<GetSceneryImageListResBody> at runtime for decoding
 * the image reply.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryImageTypeToken extends TypeToken<ResponseTObject<GetSceneryImageListResBody>> {
	final SceneryDetailActivity activity;

	SceneryImageTypeToken(SceneryDetailActivity destination) {
		this.activity = destination;
	}

}
