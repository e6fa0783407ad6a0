package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetContactListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the generic type ResponseTObject<GetContactListResBody> so the JSON parser can build
 * it.
 */
class GetContactListTypeToken extends TypeToken<ResponseTObject<GetContactListResBody>> {
    final CommonPassengerListActivity listActivity;

    GetContactListTypeToken(CommonPassengerListActivity commonpassengerlistactivity) {
        super();
        listActivity = commonpassengerlistactivity;
    }
}
