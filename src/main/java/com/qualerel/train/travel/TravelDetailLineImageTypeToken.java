/*
 * Gson type token for ResponseTObject<GetLineImageListResBody>; the TypeToken subclass keeps the
 * generic argument at runtime so Gson can build the image-list body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineImageListResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailLineImageTypeToken extends
		TypeToken<ResponseTObject<GetLineImageListResBody>> {
	TravelDetailLineImageTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
