/*
 * Gson type token that captures ResponseTObject<GetHotelListByLonlatResBody> for parsing the hotel
 * list response.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelListByLonlatResBody;
import com.qualerel.entity.ResponseTObject;

class HotelListTypeToken extends TypeToken<ResponseTObject<GetHotelListByLonlatResBody>> {
    final HotelSearchActivity activity;

    HotelListTypeToken(HotelSearchActivity activity) {
        this.activity = activity;
    }
}
