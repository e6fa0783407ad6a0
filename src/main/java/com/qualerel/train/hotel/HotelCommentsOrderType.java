/*
 * Gson TypeToken that keeps the generic type ResponseTObject<CommentHotelOrderResBody> at runtime,
 * so the response parses with a typed body.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.CommentHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class HotelCommentsOrderType extends TypeToken<ResponseTObject<CommentHotelOrderResBody>> {
	
	final HotelCommentsActivity activity;
	HotelCommentsOrderType(HotelCommentsActivity activity) {
		
		this.activity = activity;
      
	}

}
