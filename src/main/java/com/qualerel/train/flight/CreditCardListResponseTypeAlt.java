/*
 * Gson TypeToken for the same type as CreditCardListResponseType,
 * ResponseTObject<GetCreditCardListResBody>, also bound to the credit card activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardListResponseTypeAlt extends TypeToken<ResponseTObject<GetCreditCardListResBody>> {
   final FlightInterCreditCardActivity activity;

   CreditCardListResponseTypeAlt(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }
}
