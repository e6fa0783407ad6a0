/*
 * Captures ResponseTObject<Object> so Gson can parse a collection response whose body is left
 * untyped.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class TravelCollectionObjectTypeToken extends TypeToken<ResponseTObject<Object>> {

	final TravelCollectionActivity activity;

    TravelCollectionObjectTypeToken(final TravelCollectionActivity activity) {
        super();
        this.activity = activity;
    }
}
