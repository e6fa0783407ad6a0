/*
 * Gson TypeToken that captures ResponseTObject<CreateInterOrderResBody>, so the create-order
 * response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.CreateInterOrderResBody;
import com.qualerel.entity.ResponseTObject;

class CreateInterOrderResponseType extends TypeToken<ResponseTObject<CreateInterOrderResBody>> {
   final FlightInterOrderWriteActivity activity;

   CreateInterOrderResponseType(FlightInterOrderWriteActivity activity) {
      this.activity = activity;
   }
}
