/*
 * Gson TypeToken that captures ResponseTObject<UpdateContactResBody>, so the update-contact
 * response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdateContactResBody;
import com.qualerel.entity.ResponseTObject;

class UpdateContactResponseType extends TypeToken<ResponseTObject<UpdateContactResBody>> {
   final FlightInterPassengerEditActivity activity;

   UpdateContactResponseType(FlightInterPassengerEditActivity activity) {
      this.activity = activity;
   }
}
