/*
 * Captures the full generic type ResponseTObject<GetReciverListResBody> at runtime so that Gson
 * can deserialize a receiver list response into it.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetReciverListResBody;
import com.qualerel.entity.ResponseTObject;

class ReceiverListTypeToken extends TypeToken<ResponseTObject<GetReciverListResBody>> {
    ReceiverListTypeToken(final CommonAddressActivity a) { this.activity = a; }
    final CommonAddressActivity activity;
}
