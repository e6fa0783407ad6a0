/*
 * Gson type token for comment summary replies; getType() returns
 * ResponseTObject<GetVacationCommentSummaryResBody>, and the activity reference is only held.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetVacationCommentSummaryResBody;

class SummaryTypeToken extends TypeToken<ResponseTObject<GetVacationCommentSummaryResBody>> {

    VacationCommentActivity activity;

    SummaryTypeToken(VacationCommentActivity activity) {
        this.activity = activity;
    }

}
