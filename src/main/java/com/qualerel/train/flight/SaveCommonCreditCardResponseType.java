/*
 * Gson TypeToken that captures ResponseTObject<SaveCommonCreditCardResBody>, so the save-card
 * response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.SaveCommonCreditCardResBody;
import com.qualerel.entity.ResponseTObject;

class SaveCommonCreditCardResponseType extends TypeToken<ResponseTObject<SaveCommonCreditCardResBody>> {
   final FlightInterCreditCardActivity activity;

   SaveCommonCreditCardResponseType(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }
}
