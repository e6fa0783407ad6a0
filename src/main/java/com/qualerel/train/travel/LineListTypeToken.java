/*
 * Gson type token that keeps the generic type ResponseTObject<GetLineListResBody>, so line-list
 * JSON can be parsed into it despite type erasure.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;

class LineListTypeToken extends TypeToken<ResponseTObject<GetLineListResBody>> {
  final TravelHotListActivity activity;

  LineListTypeToken(TravelHotListActivity activity) {
    this.activity = activity;
  }
}
