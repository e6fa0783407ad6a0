/*
 * Gson type token used by loadAdvertisements; getType() returns
 * ResponseTObject<GetRecomendLineInfoResBody>, and the activity reference is only held.
 */
package com.qualerel.train.vacation.cruise;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetRecomendLineInfoResBody;

class CruiseRecommendLineType extends TypeToken<ResponseTObject<GetRecomendLineInfoResBody>> {

    CruiseMainActivity activity;

    CruiseRecommendLineType(CruiseMainActivity activity) {
        this.activity = activity;
    }

}
