/*
 * Gson TypeToken subclass that keeps the full generic type
 * ResponseTObject<GetRecommendHotelByFlightResBody>, so the hotel recommendation reply can be
 * parsed into that type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetRecommendHotelByFlightResBody;
import com.qualerel.entity.ResponseTObject;

class RecommendHotelTypeToken extends
		TypeToken<ResponseTObject<GetRecommendHotelByFlightResBody>> {

	final FlightQuickAlipaySuccessActivity activity;

	RecommendHotelTypeToken(
			FlightQuickAlipaySuccessActivity activity) {
		super();
		this.activity = activity;
	}
}
