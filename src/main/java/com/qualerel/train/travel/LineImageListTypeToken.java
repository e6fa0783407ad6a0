/*
 * Gson TypeToken subclass capturing ResponseTObject<GetLineImageListResBody>, so the line image
 * list response keeps its generic body type.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineImageListResBody;
import com.qualerel.entity.ResponseTObject;

class LineImageListTypeToken extends
        TypeToken<ResponseTObject<GetLineImageListResBody>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    LineImageListTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
