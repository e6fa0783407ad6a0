/*
 * Captures the full generic type ResponseTObject<AddRecieverResBody> at runtime so that Gson can
 * deserialize an add-receiver response into it.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.AddRecieverResBody;
import com.qualerel.entity.ResponseTObject;

class AddReceiverTypeToken extends TypeToken<ResponseTObject<AddRecieverResBody>> {
    AddReceiverTypeToken(final AlterAddressActivity a) { this.activity = a; }
    final AlterAddressActivity activity;
}
