package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.RemoveContactResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the generic type ResponseTObject<RemoveContactResBody> so the JSON parser can build it.
 */
class RemoveContactTypeToken extends TypeToken<ResponseTObject<RemoveContactResBody>> {
    final CommonPassengerListActivity listActivity;

    RemoveContactTypeToken(CommonPassengerListActivity commonpassengerlistactivity) {
        super();
        listActivity = commonpassengerlistactivity;
    }
}
