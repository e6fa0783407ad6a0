/*
 * Gson TypeToken subclass that keeps the generic type ResponseTObject of RemoveReciverResBody at
 * runtime, so the remove receiver reply parses into that nested type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.RemoveReciverResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 手机航班删除收件人接口
 * 
 */
class RemoveReceiverResponseType extends TypeToken<ResponseTObject<RemoveReciverResBody>> {
    final FlightAddressListActivity activity;

    RemoveReceiverResponseType(FlightAddressListActivity activity) {
        this.activity = activity;
    }
}
