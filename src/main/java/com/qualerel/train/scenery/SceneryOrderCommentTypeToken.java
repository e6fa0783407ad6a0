/*
 * Subclasses Gson's TypeToken so the generic type ResponseTObject<OrderCommentResBody> survives at
 * runtime for response parsing.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.OrderCommentResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderCommentTypeToken extends TypeToken<ResponseTObject<OrderCommentResBody>> {
    final SceneryCommentsActivity activity;

    SceneryOrderCommentTypeToken(SceneryCommentsActivity activity) {
        this.activity = activity;
    }
}
