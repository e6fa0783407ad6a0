/*
 * Captures the full generic type ResponseTObject<GetLineFilterInfoResBody> so Gson can read it
 * through getType() and parse a line-filter response. TypeToken's constructor is protected, so a
 * subclass is needed.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineFilterInfoResBody;
import com.qualerel.entity.ResponseTObject;

class LineFilterInfoResponseType extends
		TypeToken<ResponseTObject<GetLineFilterInfoResBody>> {
	final TravelListFragment helper;

	LineFilterInfoResponseType(TravelListFragment fragment) {
		this.helper = fragment;
	}
}
