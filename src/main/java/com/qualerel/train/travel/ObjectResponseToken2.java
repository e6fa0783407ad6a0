package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * Same captured type as ObjectResponseToken, used as a separate instance.
 */
class ObjectResponseToken2 extends TypeToken<ResponseTObject<Object>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    ObjectResponseToken2(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
