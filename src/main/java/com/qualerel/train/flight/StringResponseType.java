/*
 * Gson TypeToken that captures ResponseTObject<String>, for responses whose body is a plain
 * string.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class StringResponseType extends TypeToken<ResponseTObject<String>> {
   final FlightInterOrderWriteActivity activity;

   StringResponseType(FlightInterOrderWriteActivity activity) {
      this.activity = activity;
   }
}
