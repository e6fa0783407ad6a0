/*
 * Gson type token that captures ResponseTObject<GetHotelSearchTypeResBody> for parsing the hotel
 * search type response.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.entity.ResponseTObject;

class HotelSearchTypeTypeToken extends TypeToken<ResponseTObject<GetHotelSearchTypeResBody>> {
    final HotelSearchActivity activity;

    HotelSearchTypeTypeToken(HotelSearchActivity activity) {
        this.activity = activity;
    }
}
