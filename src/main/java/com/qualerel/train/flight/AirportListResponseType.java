/*
 * Gson TypeToken subclass that keeps the full generic type ResponseTObject of
 * GetFlightAirportListResBody at runtime, so the city and airport list reply parses into that
 * nested type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetFlightAirportListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 手机航班获取城市和机场列表接口
 * 
 */
class AirportListResponseType extends TypeToken<ResponseTObject<GetFlightAirportListResBody>> {

    final FlightAirportCityActivity activity;

    AirportListResponseType(FlightAirportCityActivity activity) {
        this.activity = activity;
    }
}
