/*
 * Gson type token capturing ResponseTObject<String>, so a response whose body is a plain string
 * keeps its generic type when parsed.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class StringTypeToken
        extends
        TypeToken<ResponseTObject<String>> {
    final FlightOrderWriteActivity activity;

    StringTypeToken(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }
}
