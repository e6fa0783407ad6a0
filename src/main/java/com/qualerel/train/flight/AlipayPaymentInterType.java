package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAlipayPaymentResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Keeps the full generic Alipay wap payment response type of the international order for JSON
 * reflection.
 */
class AlipayPaymentInterType extends TypeToken<ResponseTObject<GetFlightAlipayPaymentResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    AlipayPaymentInterType(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
