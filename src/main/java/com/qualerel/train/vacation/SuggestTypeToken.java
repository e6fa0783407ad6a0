/*
 * Gson type token for name auto-complete replies; getType() returns
 * ResponseTObject<GetHolidayNameAutoCompleteResBody>, and the activity reference is only kept.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetHolidayNameAutoCompleteResBody;

class SuggestTypeToken extends TypeToken<ResponseTObject<GetHolidayNameAutoCompleteResBody>> {

    VacationCitySelectActivity activity;

    SuggestTypeToken(VacationCitySelectActivity activity) {
        this.activity = activity;
    }

}
