/*
 * Gson type token that captures ResponseTObject<GetSceneryImageListResBody> as a full generic type
 * for deserializing responses; it also holds the business-info activity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取景点图片列表
 */
class SceneryImageListToken extends TypeToken<ResponseTObject<GetSceneryImageListResBody>> {

    final TravelBusinessInfoActivity activity;

    SceneryImageListToken(TravelBusinessInfoActivity activity) {
        this.activity = activity;
    }
}
