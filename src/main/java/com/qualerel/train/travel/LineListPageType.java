/*
 * Captures ResponseTObject<GetLineListResBody> as a concrete type for Gson through getType().
 * Subclassing is how TypeToken keeps the generic argument.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;

class LineListPageType extends TypeToken<ResponseTObject<GetLineListResBody>> {
    final TravelListFragment helper;

    LineListPageType(TravelListFragment fragment) {
        this.helper = fragment;
    }
}
