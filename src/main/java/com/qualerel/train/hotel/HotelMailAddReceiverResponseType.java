/*
 * Gson type token for ResponseTObject<AddRecieverResBody>, letting an add-receiver reply be
 * parsed. It keeps the mail address activity.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.AddRecieverResBody;
import com.qualerel.entity.ResponseTObject;

class HotelMailAddReceiverResponseType extends TypeToken<ResponseTObject<AddRecieverResBody>>
{
   final HotelMailAddressActivity activity;

   HotelMailAddReceiverResponseType(final HotelMailAddressActivity activity)
   {
      this.activity = activity;
   }
}
