/*
 * Gson type token that describes a response whose body is a GetSelfTripKeywordRecommendResBody,
 * keeping the generic argument that a class literal would erase.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripKeywordRecommendResBody;
import com.qualerel.entity.ResponseTObject;

class TravelKeyWordRecommendTypeToken extends TypeToken<ResponseTObject<GetSelfTripKeywordRecommendResBody>> {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordRecommendTypeToken(TravelKeyWordSearchActivity activity){
        this.activity = activity;
    }

}
