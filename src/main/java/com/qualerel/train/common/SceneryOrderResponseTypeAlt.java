package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the same response type as SceneryOrderResponseType, in a separate class.
 */
class SceneryOrderResponseTypeAlt
        extends TypeToken<ResponseTObject<GetSceneryOrderListResBody>>
{

    SceneryOrderResponseTypeAlt(OrderListScenery scenery) {
        super();
        this.scenery = scenery;
    }

    final OrderListScenery scenery;
}
