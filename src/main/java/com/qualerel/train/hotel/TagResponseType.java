/*
 * Gives Gson the full type ResponseTObject<GetHotelSearchTypeResBody> by subclassing TypeToken,
 * which keeps the generic argument at runtime.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.entity.ResponseTObject;

class TagResponseType extends TypeToken<ResponseTObject<GetHotelSearchTypeResBody>>{
	final HotelSelectKeyActivity activity;

	TagResponseType(HotelSelectKeyActivity activity) {
		this.activity=activity;
	}

}
