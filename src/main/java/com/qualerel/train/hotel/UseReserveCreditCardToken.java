/*
 * Gson TypeToken subclass that captures ResponseTObject<String>, whose body is a plain string.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class UseReserveCreditCardToken extends TypeToken<ResponseTObject<String>> {
	final HotelUseReserveCreditCardActivity activity;

	UseReserveCreditCardToken(
			HotelUseReserveCreditCardActivity hotelUseReserveCreditCardActivity) {
		activity = hotelUseReserveCreditCardActivity;
	}
}
