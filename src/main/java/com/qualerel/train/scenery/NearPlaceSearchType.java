/*
 * Gson TypeToken that captures ResponseTObject<BaiduPlaceSearchResBody>, so a place-search
 * response keeps its generic body type when parsed.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.BaiduPlaceSearchResBody;
import com.qualerel.entity.ResponseTObject;

class NearPlaceSearchType extends
		TypeToken<ResponseTObject<BaiduPlaceSearchResBody>> {
	final SceneryNearActivity activity;

	NearPlaceSearchType(SceneryNearActivity activity) {
		this.activity = activity;
	}
}
