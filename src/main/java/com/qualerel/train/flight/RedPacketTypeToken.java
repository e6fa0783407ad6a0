/*
 * Gson type token capturing ResponseTObject<FightRedPacketInfoResBody>, so a red packet response
 * can be parsed into that generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoResBody;
import com.qualerel.entity.ResponseTObject;

class RedPacketTypeToken
        extends
        TypeToken<ResponseTObject<FightRedPacketInfoResBody>> {
    final FlightOrderWriteActivity activity;

    RedPacketTypeToken(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }
}
