/*
 * Lets Gson parse a ResponseTObject<NewGetHotelLocationAutoCompleteResBody>, since this TypeToken
 * subclass keeps the generic argument that erasure would drop.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelLocationAutoCompleteResBody;
import com.qualerel.entity.ResponseTObject;

class LocationAutoCompleteResponseType extends
		TypeToken<ResponseTObject<NewGetHotelLocationAutoCompleteResBody>> {
	final HotelSelectKeyActivity activity;
	LocationAutoCompleteResponseType(HotelSelectKeyActivity activity)
	{
		this.activity = activity;
	}
}
