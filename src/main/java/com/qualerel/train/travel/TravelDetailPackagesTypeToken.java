/*
 * Gson type token for ResponseTObject<GetLinePackagesResBody>; subclassing TypeToken keeps the
 * generic argument at runtime so Gson can parse the packages body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLinePackagesResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailPackagesTypeToken extends
		TypeToken<ResponseTObject<GetLinePackagesResBody>> {
	TravelDetailPackagesTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
