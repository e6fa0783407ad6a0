/*
 * Gson TypeToken subclass capturing ResponseTObject<GetTravelCommentResBody> so the travel comment
 * response deserializes with its generic body type kept.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelCommentResBody;
import com.qualerel.entity.ResponseTObject;

class WeekendGroupCommentTypeToken extends TypeToken<ResponseTObject<GetTravelCommentResBody>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    WeekendGroupCommentTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
