package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightAlisecurePayResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Keeps the full generic Alipay secure-pay payment response type of the international order for JSON
 * reflection.
 */
class AlisecurePayInterType extends TypeToken<ResponseTObject<FlightAlisecurePayResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    AlisecurePayInterType(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
