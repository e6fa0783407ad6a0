/*
 * Gson TypeToken that captures the full generic type ResponseTObject<AddContactResBody> so a
 * response can be parsed with its body class; it keeps the passenger-add activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.AddContactResBody;
import com.qualerel.entity.ResponseTObject;

class AddContactResponseType extends TypeToken<ResponseTObject<AddContactResBody>> {
   final FlightInterPassengerAddActivity activity;

   AddContactResponseType(FlightInterPassengerAddActivity activity) {
      this.activity = activity;
   }
}
