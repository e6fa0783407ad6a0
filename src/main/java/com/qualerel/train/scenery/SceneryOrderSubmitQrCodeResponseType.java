/*
 * Gson type token that keeps ResponseTObject<GetSceneryQrCodeResBody> at runtime through this
 * subclass's generic superclass, so a QR code response can be parsed into it.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryQrCodeResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderSubmitQrCodeResponseType extends
        TypeToken<ResponseTObject<GetSceneryQrCodeResBody>> {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitQrCodeResponseType(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }
}
