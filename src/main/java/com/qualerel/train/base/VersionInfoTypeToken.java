/*
 * Gson TypeToken subclass that captures ResponseTObject<GetVersionInfoResBody>, so getType keeps
 * the generic argument when deserializing a version-info response.
 */
package com.qualerel.train.base;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetVersionInfoResBody;
import com.qualerel.entity.ResponseTObject;

class VersionInfoTypeToken extends TypeToken<ResponseTObject<GetVersionInfoResBody>> {
    final MyBaseActivity hostActivity;

    VersionInfoTypeToken(MyBaseActivity hostActivity) {
        this.hostActivity = hostActivity;
    }
}
