/*
 * Gson type token for ResponseTObject<GetSelfTripPlayResBody>; the TypeToken subclass keeps the
 * full generic type at runtime so Gson can build the play body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripPlayResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailPlayTypeToken extends
		TypeToken<ResponseTObject<GetSelfTripPlayResBody>> {
	TravelDetailPlayTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
