/*
 * Gson type token for ResponseTObject<GetLineListResBody>; subclassing TypeToken keeps the generic
 * type at runtime so Gson can parse the line-list body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailLineListTypeToken extends
		TypeToken<ResponseTObject<GetLineListResBody>> {
	TravelDetailLineListTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
