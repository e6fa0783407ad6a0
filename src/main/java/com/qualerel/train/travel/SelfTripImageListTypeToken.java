/*
 * Gson TypeToken subclass capturing ResponseTObject<GetSelfTripHSImageListResBody> so the
 * self-trip image list response keeps its generic body type.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripHSImageListResBody;
import com.qualerel.entity.ResponseTObject;

class SelfTripImageListTypeToken extends TypeToken<ResponseTObject<GetSelfTripHSImageListResBody>>
{
    final TravelWeekendGroupDetailActivity activity;

    SelfTripImageListTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
