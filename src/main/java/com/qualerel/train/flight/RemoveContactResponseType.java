/*
 * Gson TypeToken that captures ResponseTObject<RemoveContactResBody>, so the remove-contact
 * response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.RemoveContactResBody;
import com.qualerel.entity.ResponseTObject;

class RemoveContactResponseType extends TypeToken<ResponseTObject<RemoveContactResBody>> {
   final FlightInterPassengerListActivity activity;

   RemoveContactResponseType(FlightInterPassengerListActivity activity) {
      this.activity = activity;
   }
}
