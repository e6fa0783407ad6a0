/*
 * Gson TypeToken that captures ResponseTObject<FlightBeforePayCheckResBody>, so the pre-payment
 * check response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResponseTObject;

class FlightBeforePayCheckResponseType extends TypeToken<ResponseTObject<FlightBeforePayCheckResBody>> {
   final FlightInterCreditCardActivity activity;

   FlightBeforePayCheckResponseType(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }
}
