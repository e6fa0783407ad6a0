/*
 * Gives Gson the full generic type ResponseTObject<UpdateContactResBody> through a TypeToken
 * subclass, and keeps the edit activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdateContactResBody;
import com.qualerel.entity.ResponseTObject;

class UpdateContactTypeToken extends TypeToken<ResponseTObject<UpdateContactResBody>> {
    final CommonContactsEditActivity editActivity;

    UpdateContactTypeToken(CommonContactsEditActivity activity) {
        super();
        editActivity = activity;
    }
}
