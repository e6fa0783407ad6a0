package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripHSImageListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Same captured type as SelfTripImageListTypeToken, kept as a separate instance.
 */
class SelfTripImageListTypeToken2 extends
        TypeToken<ResponseTObject<GetSelfTripHSImageListResBody>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    SelfTripImageListTypeToken2(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
