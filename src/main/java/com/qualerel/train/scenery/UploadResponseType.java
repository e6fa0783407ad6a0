/*
 * Subclasses Gson's TypeToken so the generic type ResponseTObject<UploadImageResBody> survives
 * erasure and can be read back through getType.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.UploadImageResBody;
import com.qualerel.entity.ResponseTObject;

class UploadResponseType extends TypeToken<ResponseTObject<UploadImageResBody>> {
    final UploadHandler handler;

    UploadResponseType(UploadHandler handler) {
        this.handler = handler;
    }
}
