/*
 * Gives Gson the full generic type ResponseTObject<GetContactListResBody> through a TypeToken
 * subclass, and keeps a reference to the calling activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetContactListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.base.MyBaseActivity;

class GetContactListTypeToken extends TypeToken<ResponseTObject<GetContactListResBody>> {
    final MyBaseActivity listActivity;

    GetContactListTypeToken(MyBaseActivity activity) {
        super();
        listActivity = activity;
    }
}
