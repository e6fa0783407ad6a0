/*
 * Gives Gson the full generic type ResponseTObject<LoginResBody> through a TypeToken subclass.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

final class LoginResponseType extends TypeToken<ResponseTObject<LoginResBody>> {

    LoginResponseType() {
    }
}
