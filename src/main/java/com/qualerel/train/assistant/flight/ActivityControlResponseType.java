/*
 * Captures the generic type ResponseTObject<RequireActivityControlResponseBody> as a Gson
 * TypeToken, so PushLogView.requestActivityControl can pass the full parameterized Type to its
 * request.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.assistant.wish.RequireActivityControlResponseBody;

class ActivityControlResponseType extends TypeToken<ResponseTObject<RequireActivityControlResponseBody>> {
    final PushLogView pushLogView;

    ActivityControlResponseType(PushLogView pushLogView) {
        this.pushLogView = pushLogView;
    }
}
