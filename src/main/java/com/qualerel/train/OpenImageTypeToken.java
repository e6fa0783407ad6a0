package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetAndroidOpenImgResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * The subclass keeps the generic reply type at runtime for JSON parsing.
 */
class OpenImageTypeToken extends TypeToken<ResponseTObject<GetAndroidOpenImgResBody>> {
	final TongchengMainUIActivity activity;

	OpenImageTypeToken(TongchengMainUIActivity activity) {
		this.activity = activity;
	}
}
