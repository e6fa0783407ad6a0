/*
 * Gson TypeToken subclass capturing ResponseTObject<GetLinePackagesResBody>, letting the line
 * packages response deserialize with its generic body type intact.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLinePackagesResBody;
import com.qualerel.entity.ResponseTObject;

class LinePackagesTypeToken extends
        TypeToken<ResponseTObject<GetLinePackagesResBody>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    LinePackagesTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        super();
        this.activity = activity;
    }
}
