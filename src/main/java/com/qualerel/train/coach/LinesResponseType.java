/*
 * Gson TypeToken subclass that keeps ResponseTObject<CoachGetLinesResBody> as a full generic type
 * at runtime, so a lines response can be parsed into it.
 */
package com.qualerel.train.coach;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Coach.CoachGetLinesResBody;
import com.qualerel.entity.ResponseTObject;

class LinesResponseType extends TypeToken<ResponseTObject<CoachGetLinesResBody>> {
    final CoachTicketListActivity activity;

    LinesResponseType(CoachTicketListActivity activity) {
        this.activity = activity;
    }
}
