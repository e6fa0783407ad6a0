/*
 * Gson TypeToken that captures ResponseTObject<GetFlightCreditCardPaymentResBody>, so the credit
 * card payment response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightCreditCardPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class FlightCreditCardPaymentResponseType extends TypeToken<ResponseTObject<GetFlightCreditCardPaymentResBody>> {
   final FlightInterCreditCardActivity activity;

   FlightCreditCardPaymentResponseType(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }
}
