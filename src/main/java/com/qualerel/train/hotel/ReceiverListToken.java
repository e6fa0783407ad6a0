/*
 * Gson TypeToken subclass that captures ResponseTObject<QueryReciverResBody> for deserializing the
 * receiver list response.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.QueryReciverResBody;
import com.qualerel.entity.ResponseTObject;

class ReceiverListToken extends TypeToken<ResponseTObject<QueryReciverResBody>> {
	final HotelAddressListActivity activity;

	ReceiverListToken(HotelAddressListActivity hotelAddressListActivity) {
		activity = hotelAddressListActivity;
	}
}
