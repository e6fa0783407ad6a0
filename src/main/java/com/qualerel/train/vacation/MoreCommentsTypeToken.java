/*
 * Gson type token for the next-page comment reply; getType() returns
 * ResponseTObject<GetVacationCommentByLineIdResBody>, and the activity is only stored.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetVacationCommentByLineIdResBody;

class MoreCommentsTypeToken extends TypeToken<ResponseTObject<GetVacationCommentByLineIdResBody>> {

    VacationCommentActivity activity;

    MoreCommentsTypeToken(VacationCommentActivity activity) {
        this.activity = activity;
    }

}
