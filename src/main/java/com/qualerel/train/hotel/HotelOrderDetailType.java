/*
 * Gson TypeToken that keeps ResponseTObject<NewGetHotelOrderDetailResBody> as a full generic type
 * at runtime for parsing order-detail responses.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class HotelOrderDetailType extends TypeToken<ResponseTObject<NewGetHotelOrderDetailResBody>> {
	
	final HotelCommentsActivity activity;
	HotelOrderDetailType(HotelCommentsActivity activity) {
		
		this.activity = activity;
	}
}
