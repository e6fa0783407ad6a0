/*
 * Gives Gson the full generic type ResponseTObject<RemoveContactResBody> through a TypeToken
 * subclass, and keeps a reference to the calling activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.RemoveContactResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.base.MyBaseActivity;

class RemoveContactTypeToken extends TypeToken<ResponseTObject<RemoveContactResBody>> {
    final MyBaseActivity listActivity;

    RemoveContactTypeToken(MyBaseActivity activity) {
        super();
        listActivity = activity;
    }
}
