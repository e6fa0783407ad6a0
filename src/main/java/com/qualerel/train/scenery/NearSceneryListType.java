/*
 * Gson TypeToken that captures ResponseTObject<GetNearLatLonListResponseBody>, so a nearby-scenery
 * list response keeps its generic body type when parsed.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNearLatLonListResponseBody;
import com.qualerel.entity.ResponseTObject;

class NearSceneryListType extends
		TypeToken<ResponseTObject<GetNearLatLonListResponseBody>> {
	final SceneryNearActivity activity;

	NearSceneryListType(SceneryNearActivity activity) {
		this.activity = activity;
	}
}
