/*
 * Gson TypeToken that captures ResponseTObject<GetAirCompanyPubResBody>, so a response can be
 * parsed with its generic body type; it keeps the mail-order activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetAirCompanyPubResBody;
import com.qualerel.entity.ResponseTObject;

class AirCompanyResponseType extends TypeToken<ResponseTObject<GetAirCompanyPubResBody>> {
   final FlightAddOrderMailActivity activity;

   AirCompanyResponseType(FlightAddOrderMailActivity activity) {
      this.activity = activity;
   }
}
