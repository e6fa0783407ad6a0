/*
 * Gson TypeToken capturing ResponseTObject<GetOnlineSeatResponseBody>, so its getType() yields the
 * full parameterized type for parsing a seat map response.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;

class SeatResponseType extends
        TypeToken<ResponseTObject<GetOnlineSeatResponseBody>> {
    final FlightSeatChooseActivity seatActivity;

    SeatResponseType(FlightSeatChooseActivity activity) {
        seatActivity = activity;
    }
}
