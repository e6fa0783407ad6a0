/*
 * Gson type token for line detail replies; getType() returns
 * ResponseTObject<GetLineDetailResBody>, and the activity is only stored.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetLineDetailResBody;

class VacationLineDetailType extends TypeToken<ResponseTObject<GetLineDetailResBody>> {

    VacationDetailActivity activity;

    VacationLineDetailType(VacationDetailActivity activity) {
        this.activity = activity;
    }

}
