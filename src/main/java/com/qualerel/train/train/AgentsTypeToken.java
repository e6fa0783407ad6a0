/*
 * Captures the generic type of the agents-by-district reply so Gson can deserialize the full
 * ResponseTObject<GetTrainTicketAgentsByDistrictResBody>, which erasure would otherwise lose.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainTicketAgentsByDistrictResBody;
import com.qualerel.entity.ResponseTObject;

class AgentsTypeToken extends TypeToken<ResponseTObject<GetTrainTicketAgentsByDistrictResBody>> {

    final TrainSPDListActivity activity;

    AgentsTypeToken(TrainSPDListActivity activity) {
        this.activity = activity;
    }

}
