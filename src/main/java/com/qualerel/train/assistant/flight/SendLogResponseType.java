/*
 * Gson TypeToken capturing ResponseTObject<GetSendLogResponseBody>; PushLogView.loadPage uses its
 * getType() as the type for parsing each send-log page.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.assistant.flight.GetSendLogResponseBody;

class SendLogResponseType extends
        TypeToken<ResponseTObject<GetSendLogResponseBody>> {
    final PushLogView pushLogView;

    SendLogResponseType(PushLogView pushLogView) {
        this.pushLogView = pushLogView;
    }
}
