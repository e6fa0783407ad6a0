/*
 * Captures ResponseTObject<GetHotelSearchKeywordResBody> for Gson, because a TypeToken subclass
 * keeps the full generic type at runtime.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelSearchKeywordResBody;
import com.qualerel.entity.ResponseTObject;

class KeywordResponseType extends TypeToken<ResponseTObject<GetHotelSearchKeywordResBody>>
{
	final HotelSelectKeyActivity activity;

	KeywordResponseType(HotelSelectKeyActivity activity)
	{
		this.activity=activity;
	}
}
