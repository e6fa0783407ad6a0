/*
 * Gson type token giving ResponseTObject<Object>, for replies whose body needs no specific class.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class VacationDetailObjectType extends TypeToken<ResponseTObject<Object>> {

    VacationDetailActivity activity;

    VacationDetailObjectType(VacationDetailActivity activity) {
        this.activity = activity;
    }

}
