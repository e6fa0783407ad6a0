/*
 * Gson TypeToken that captures ResponseTObject<GetContactListResBody>, so the contact list
 * response can be parsed with its body class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetContactListResBody;
import com.qualerel.entity.ResponseTObject;

class ContactListResponseType extends TypeToken<ResponseTObject<GetContactListResBody>> {
   final FlightInterPassengerListActivity activity;

   ContactListResponseType(FlightInterPassengerListActivity activity) {
      this.activity = activity;
   }
}
