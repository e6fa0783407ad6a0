/*
 * Gives Gson the full generic type ResponseTObject<AddContactResBody> through a TypeToken
 * subclass, and keeps a reference to the add-passenger activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.AddContactResBody;
import com.qualerel.entity.ResponseTObject;

class AddContactTypeToken extends TypeToken<ResponseTObject<AddContactResBody>> {
    final CommonPassengerAddActivity addActivity;

    AddContactTypeToken(CommonPassengerAddActivity activity) {
        super();
        addActivity = activity;
    }
}
