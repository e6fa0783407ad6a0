/*
 * Lets Gson parse a ResponseTObject<NewGetHotelNameAutoCompleteResBody>, since this TypeToken
 * subclass keeps the generic argument that erasure would drop.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelNameAutoCompleteResBody;
import com.qualerel.entity.ResponseTObject;

class NameAutoCompleteResponseType extends
		TypeToken<ResponseTObject<NewGetHotelNameAutoCompleteResBody>> {
	final HotelSelectKeyActivity activity;
	NameAutoCompleteResponseType(HotelSelectKeyActivity selectKeyActivity) {
		activity=selectKeyActivity;
	}
}
