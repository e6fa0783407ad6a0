/*
 * Gson TypeToken capturing ResponseTObject<QueryRequireResBody>; its getType() gives
 * PushLogView.requestQueryRequire the parameterized type for parsing the reply.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.assistant.wish.QueryRequireResBody;

class QueryRequireResponseType extends TypeToken<ResponseTObject<QueryRequireResBody>> {
    final PushLogView pushLogView;

    QueryRequireResponseType(PushLogView pushLogView) {
        this.pushLogView = pushLogView;
    }
}
