/*
 * Gson type token capturing ResponseTObject of FlightunionpayResBody, a pay reply body, kept with
 * its FlightChoosePaymentActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResponseTObject;

class UnionpayResponseType extends TypeToken<ResponseTObject<FlightunionpayResBody>> {
    final FlightChoosePaymentActivity activity;
    
    UnionpayResponseType(FlightChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
