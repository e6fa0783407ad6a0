/*
 * Gson TypeToken for ResponseTObject<Object>. Gson reads the body into generic maps, lists and
 * primitives rather than a specific class.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class ObjectResponseToken extends TypeToken<ResponseTObject<Object>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    ObjectResponseToken(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
