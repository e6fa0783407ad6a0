/*
 * Gson type token for a ResponseTObject whose body is left as a plain Object rather than a
 * specific class.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class TravelDetailObjectTypeToken extends
		TypeToken<ResponseTObject<Object>> {
	TravelDetailObjectTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
