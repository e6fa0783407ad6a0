/*
 * Gson type token that captures ResponseTObject<GetSceneryOrderListResBody>, so its getType()
 * keeps the generic body type when a scenery order list response is parsed.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderResponseType
        extends TypeToken<ResponseTObject<GetSceneryOrderListResBody>>
{

    SceneryOrderResponseType(OrderListScenery scenery) {
        super();
        this.scenery = scenery;
    }

    final OrderListScenery scenery;
}
