/*
 * Gson type token that keeps the full generic type ResponseTObject<GetSceneryImageListResBody>, so
 * a scenery image list response can be parsed into it despite erasure.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryImageListTypeToken extends TypeToken<ResponseTObject<GetSceneryImageListResBody>> {

	final TravelPackageDetailActivity activity;

	SceneryImageListTypeToken(final TravelPackageDetailActivity activity) {
		super();
		this.activity = activity;
	}

}
