/*
 * Gson TypeToken subclass capturing ResponseTObject<GetLineListResBody>, letting the line list
 * response deserialize with its generic body type intact.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;

class WeekendGroupLineListTypeToken extends TypeToken<ResponseTObject<GetLineListResBody>>
{
    final TravelWeekendGroupDetailActivity activity;

    WeekendGroupLineListTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
}
