/*
 * Captures the full generic type ResponseTObject<ClientFeedBackResBody> at runtime so that Gson
 * can deserialize a feedback submission response into it.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.ClientFeedBackResBody;
import com.qualerel.entity.ResponseTObject;

class FeedBackResultTypeToken extends TypeToken<ResponseTObject<ClientFeedBackResBody>> {
    FeedBackResultTypeToken(final ClientFeedBackActivity a) { this.activity = a; }
    final ClientFeedBackActivity activity;
}
