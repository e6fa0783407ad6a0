/*
 * Captures ResponseTObject<GetHotelListByLonlatResBody> as a generic type; requestHotelPage passes
 * its getType() with each request so the response body can be deserialized.
 */
package com.qualerel.train.scenery.list;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelListByLonlatResBody;
import com.qualerel.entity.ResponseTObject;

class HotelListResponseType extends
		TypeToken<ResponseTObject<GetHotelListByLonlatResBody>> {
	final HotelListView owner;

	HotelListResponseType(HotelListView hotelListView) {
		owner = hotelListView;
	}
}
