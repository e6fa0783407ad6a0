/*
 * Describes ResponseTObject<GetFlightMailListResBody> to Gson; subclassing TypeToken keeps the
 * generic argument available at runtime for parsing the mail-option list response.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightMailListResBody;
import com.qualerel.entity.ResponseTObject;

class MailListTypeToken extends TypeToken<ResponseTObject<GetFlightMailListResBody>> {
	final FlightReimbursementActivity activity;

	MailListTypeToken(FlightReimbursementActivity activity) {
		this.activity = activity;
	}
}
