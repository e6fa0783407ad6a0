/*
 * Captures the full generic type ResponseTObject<GetUpdateMemberMobileCodeResBody> at runtime so
 * that Gson can deserialize the response to a request for a phone-change code.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetUpdateMemberMobileCodeResBody;
import com.qualerel.entity.ResponseTObject;

class UpdateMobileCodeTypeToken extends TypeToken<ResponseTObject<GetUpdateMemberMobileCodeResBody>> {
    UpdateMobileCodeTypeToken(final AlterPhoneActivity a) { this.activity = a; }
    final AlterPhoneActivity activity;
}
