/*
 * Captures ResponseTObject<GetLineBuyNoticeResBody> as a Gson TypeToken subclass, so the
 * buy-notice response deserializes with its generic body type kept.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineBuyNoticeResBody;
import com.qualerel.entity.ResponseTObject;

class BuyNoticeTypeToken extends
        TypeToken<ResponseTObject<GetLineBuyNoticeResBody>>
{
    final TravelWeekendGroupDetailActivity activity;
    
    BuyNoticeTypeToken(TravelWeekendGroupDetailActivity activity)
    {
        super();
        this.activity = activity;
    }
}
