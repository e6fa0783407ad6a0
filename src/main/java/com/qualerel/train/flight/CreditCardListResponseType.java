/*
 * Gson TypeToken that captures ResponseTObject<GetCreditCardListResBody>, so the credit card list
 * response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardListResponseType extends TypeToken<ResponseTObject<GetCreditCardListResBody>> {
   final FlightInterCreditCardActivity activity;

   CreditCardListResponseType(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }
}
