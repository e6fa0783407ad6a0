package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightWeixinPaymentResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Keeps the full generic WeChat payment response type of the international order for JSON
 * reflection.
 */
class WeixinPaymentInterType extends TypeToken<ResponseTObject<FlightWeixinPaymentResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    WeixinPaymentInterType(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
