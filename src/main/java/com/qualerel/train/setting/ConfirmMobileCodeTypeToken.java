/*
 * Captures the full generic type ResponseTObject<ConfirmMemberMobileCodeResBody> at runtime so
 * that Gson can deserialize a mobile-code confirmation response into it.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.ConfirmMemberMobileCodeResBody;
import com.qualerel.entity.ResponseTObject;

class ConfirmMobileCodeTypeToken extends TypeToken<ResponseTObject<ConfirmMemberMobileCodeResBody>> {
    ConfirmMobileCodeTypeToken(final AlterPhoneActivity a) { this.activity = a; }
    final AlterPhoneActivity activity;
}
