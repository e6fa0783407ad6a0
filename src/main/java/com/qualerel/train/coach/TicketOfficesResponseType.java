/*
 * Gson TypeToken subclass that keeps ResponseTObject<CoachGetTicketOfficesResBody> as a full
 * generic type at runtime, so a ticket offices response can be parsed into it.
 */
package com.qualerel.train.coach;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Coach.CoachGetTicketOfficesResBody;
import com.qualerel.entity.ResponseTObject;

class TicketOfficesResponseType extends TypeToken<ResponseTObject<CoachGetTicketOfficesResBody>> {
    final CoachStationListActivity activity;

    TicketOfficesResponseType(CoachStationListActivity activity) {
        this.activity = activity;
    }
}
