/*
 * Captures the generic type ResponseTObject<GetFilterConditionResBody> so Gson can deserialize a
 * hotel filter-condition response into its typed body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetFilterConditionResBody;
import com.qualerel.entity.ResponseTObject;

class FilterConditionTypeToken extends
		TypeToken<ResponseTObject<GetFilterConditionResBody>> {

	final CitySelectHotelTuangouActivity activity;

	FilterConditionTypeToken(final CitySelectHotelTuangouActivity activity) {
		this.activity = activity;
	}
}
