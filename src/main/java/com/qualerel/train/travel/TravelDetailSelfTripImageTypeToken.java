/*
 * Gson type token for ResponseTObject<GetSelfTripHSImageListResBody>; subclassing TypeToken keeps
 * the generic type at runtime so Gson can parse the self-trip image body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripHSImageListResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailSelfTripImageTypeToken extends
		TypeToken<ResponseTObject<GetSelfTripHSImageListResBody>> {
	TravelDetailSelfTripImageTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
