/*
 * Gson type token that keeps the full generic type ResponseTObject<GetHotelInfoResBody>, so a
 * hotel info response can be parsed into it despite erasure.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResponseTObject;

class PackageDetailHotelInfoTypeToken extends TypeToken<ResponseTObject<GetHotelInfoResBody>> {

	final TravelPackageDetailActivity activity;

	PackageDetailHotelInfoTypeToken(final TravelPackageDetailActivity activity) {
		super();
		this.activity = activity;
	}

}
