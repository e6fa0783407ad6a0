/*
 * Gson TypeToken that captures ResponseTObject<GetHotelListByLonlatResBody>, so a nearby-hotel
 * response keeps its generic body type when parsed.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelListByLonlatResBody;
import com.qualerel.entity.ResponseTObject;

class NearHotelListType extends
		TypeToken<ResponseTObject<GetHotelListByLonlatResBody>> {
	final SceneryNearActivity activity;

	NearHotelListType(SceneryNearActivity activity) {
		this.activity = activity;
	}
}
