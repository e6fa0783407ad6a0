/*
 * Gson TypeToken subclass capturing ResponseTObject<GetLonLatByLineIdResBody> for deserializing
 * the coordinates-by-line response with its body type.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLonLatByLineIdResBody;
import com.qualerel.entity.ResponseTObject;

class LonLatTypeToken extends TypeToken<ResponseTObject<GetLonLatByLineIdResBody>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    LonLatTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
