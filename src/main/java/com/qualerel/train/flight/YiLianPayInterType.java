package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightYiLianPayResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Keeps the full generic YiLian (Payeco) payment response type of the international order for JSON
 * reflection.
 */
class YiLianPayInterType extends TypeToken<ResponseTObject<FlightYiLianPayResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    YiLianPayInterType(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
