/*
 * Gson type token for ResponseTObject<GetLonLatByLineIdResBody>; as a TypeToken subclass it keeps
 * the generic type at runtime so Gson can build the coordinate body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLonLatByLineIdResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailLonLatTypeToken extends
		TypeToken<ResponseTObject<GetLonLatByLineIdResBody>> {
	TravelDetailLonLatTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
