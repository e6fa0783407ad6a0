/*
 * Gson TypeToken subclass capturing ResponseTObject<GetSelfTripPlayResBody>, used to deserialize
 * the self-trip play response with its body type intact.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripPlayResBody;
import com.qualerel.entity.ResponseTObject;

class SelfTripPlayTypeToken extends
        TypeToken<ResponseTObject<GetSelfTripPlayResBody>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    SelfTripPlayTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        super();
        this.activity = activity;
    }
}
