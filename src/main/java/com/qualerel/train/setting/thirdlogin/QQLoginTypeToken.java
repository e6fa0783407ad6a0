/*
 * Captures ResponseTObject<LoginResBody> as a Gson type for decoding the QQ bind reply.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

class QQLoginTypeToken extends TypeToken<ResponseTObject<LoginResBody>> {
   final QQLoginWebActivity activity;

   QQLoginTypeToken(QQLoginWebActivity activity) {
      this.activity = activity;
   }
}
