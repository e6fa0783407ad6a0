/*
 * Subclasses Gson's TypeToken so the generic type ResponseTObject<GetReciverListResBody> survives
 * at runtime for response parsing.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetReciverListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryReceiverListTypeToken extends TypeToken<ResponseTObject<GetReciverListResBody>> {
    final SceneryCommonAddressActivity activity;

    SceneryReceiverListTypeToken(SceneryCommonAddressActivity activity) {
        this.activity = activity;
    }
}
