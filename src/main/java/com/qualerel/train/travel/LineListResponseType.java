/*
 * Captures ResponseTObject<GetLineListResBody> as a concrete type for Gson through getType().
 * Subclassing is how TypeToken keeps the generic argument.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;

class LineListResponseType extends TypeToken<ResponseTObject<GetLineListResBody>> {
    final TravelListFragment helper;

    LineListResponseType(TravelListFragment fragment) {
        this.helper = fragment;
    }
}
