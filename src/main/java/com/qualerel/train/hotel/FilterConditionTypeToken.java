/*
 * Gives Gson the full generic type of the filter-condition response, ResponseTObject of
 * GetFilterConditionResBody, which erasure would hide; the activity is only stored.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetFilterConditionResBody;
import com.qualerel.entity.ResponseTObject;

class FilterConditionTypeToken extends
		TypeToken<ResponseTObject<GetFilterConditionResBody>> {
	final HotelTuanGouActivity activity;

	FilterConditionTypeToken(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
}
