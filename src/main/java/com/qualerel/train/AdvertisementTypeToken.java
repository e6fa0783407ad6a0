/*
 * Captures the full generic type ResponseTObject<GetAdvertisementResBody>, so calling getType() on
 * an instance gives Gson the parameterized type it needs.
 */
package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetAdvertisementResBody;
import com.qualerel.entity.ResponseTObject;

class AdvertisementTypeToken extends TypeToken<ResponseTObject<GetAdvertisementResBody>> {
	final TongchengMainUIActivity activity;

	AdvertisementTypeToken(TongchengMainUIActivity activity) {
		this.activity = activity;
	}
}
