/*
 * Gson type token that captures ResponseTObject<GetTusSecKillResBody> as a full generic type for
 * deserializing sec-kill responses; it also holds the sec-kill activity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTusSecKillResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 秒杀数据
 */
@SuppressWarnings("serial")
class SecKillTypeToken extends TypeToken<ResponseTObject<GetTusSecKillResBody>> {

    final TravelSecKillActivity activity;

    SecKillTypeToken(TravelSecKillActivity activity) {
        this.activity = activity;
    }
}
