/*
 * Captures the generic type ResponseTObject<GetMembershipSelfTripFavariteResBody> so Gson can
 * deserialize the travel favourites list response.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetMembershipSelfTripFavariteResBody;
import com.qualerel.entity.ResponseTObject;

class TravelCollectionTypeToken extends TypeToken<ResponseTObject<GetMembershipSelfTripFavariteResBody>> {
	
	final TravelCollectionActivity activity;

    TravelCollectionTypeToken(final TravelCollectionActivity activity) {
        super();
        this.activity = activity;
    }
	
}
