/*
 * Gson TypeToken subclass that keeps the generic type ResponseTObject of QueryReciverResBody at
 * runtime, so the receiver list reply parses into that nested type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.QueryReciverResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 手机航班收件人列表接口
 * 
 */
class ReceiverListResponseType extends TypeToken<ResponseTObject<QueryReciverResBody>> {
    
    final FlightAddressListActivity activity;

    ReceiverListResponseType(FlightAddressListActivity activity) {
        this.activity = activity;
    }
    
}
