/*
 * Captures the full generic type ResponseTObject<GetCountyListByCityIdResBody> at runtime so that
 * Gson can deserialize a county list response into it.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCountyListByCityIdResBody;
import com.qualerel.entity.ResponseTObject;

class GetCountyListTypeToken extends TypeToken<ResponseTObject<GetCountyListByCityIdResBody>> {
    GetCountyListTypeToken(final AlterAddressActivity a) { this.activity = a; }
    final AlterAddressActivity activity;
}
