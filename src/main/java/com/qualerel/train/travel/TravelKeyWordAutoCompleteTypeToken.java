/*
 * Gson type token that carries the full generic type of a response wrapping a
 * KeywordAutoCompleteResBody, since a plain class literal would lose the type argument.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.KeywordAutoCompleteResBody;
import com.qualerel.entity.ResponseTObject;

class TravelKeyWordAutoCompleteTypeToken extends TypeToken<ResponseTObject<KeywordAutoCompleteResBody>> {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordAutoCompleteTypeToken(TravelKeyWordSearchActivity activity){
        this.activity = activity;
    }

}
