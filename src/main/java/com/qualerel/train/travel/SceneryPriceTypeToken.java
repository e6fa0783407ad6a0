/*
 * Gson TypeToken subclass capturing ResponseTObject<SceneryPriceSearchResBody> for
 * TravelBusinessInfoActivity's scenery price search response.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryPriceSearchResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryPriceTypeToken extends TypeToken<ResponseTObject<SceneryPriceSearchResBody>>
{
    final TravelBusinessInfoActivity activity;
    
    SceneryPriceTypeToken(TravelBusinessInfoActivity activity)
    {
        super();
        this.activity = activity;
    }
}
