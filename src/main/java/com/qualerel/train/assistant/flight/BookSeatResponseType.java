/*
 * Gson TypeToken that captures the generic type ResponseTObject<BookOnlineSeatResponseBody>, which
 * BookSeatListener hands to getData with the booking request.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.BookOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;

class BookSeatResponseType extends
		TypeToken<ResponseTObject<BookOnlineSeatResponseBody>> {
	final BookSeatListener listener;

	BookSeatResponseType(BookSeatListener listener) {
		this.listener = listener;
	}
}
