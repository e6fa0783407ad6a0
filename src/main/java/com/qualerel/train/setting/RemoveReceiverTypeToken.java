/*
 * Captures the full generic type ResponseTObject<RemoveReciverResBody> at runtime so that Gson can
 * deserialize a receiver removal response into it.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.RemoveReciverResBody;
import com.qualerel.entity.ResponseTObject;

class RemoveReceiverTypeToken extends TypeToken<ResponseTObject<RemoveReciverResBody>> {
    RemoveReceiverTypeToken(final CommonAddressActivity a) { this.activity = a; }
    final CommonAddressActivity activity;
}
