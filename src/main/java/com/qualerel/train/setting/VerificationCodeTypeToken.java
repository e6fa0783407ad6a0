/*
 * Gives Gson the full generic type ResponseTObject<GetVerificationCodeResBody> through a TypeToken
 * subclass, and keeps the calling activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetVerificationCodeResBody;
import com.qualerel.entity.ResponseTObject;

class VerificationCodeTypeToken extends TypeToken<ResponseTObject<GetVerificationCodeResBody>> {
    final ForgetPasswordActivity forgetPasswordActivity;

    VerificationCodeTypeToken(ForgetPasswordActivity activity) {
        super();
        forgetPasswordActivity = activity;
    }
}
