package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures ResponseTObject<Object> at runtime so erasure does not lose it.
 */
class TravelDetailObjectTypeTokenB extends TypeToken<ResponseTObject<Object>> {
	TravelDetailObjectTypeTokenB(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
