/*
 * A Gson TypeToken that captures the nested generic type ResponseTObject of
 * SceneryYiYuanSubmitResBody, so a response can be parsed into it at runtime.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryYiYuanSubmitResBody;
import com.qualerel.entity.ResponseTObject;

class ElectronTicketSubmitTypeToken extends TypeToken<ResponseTObject<SceneryYiYuanSubmitResBody>>
{

    final SceneryElectronTicketActivity activity;

    ElectronTicketSubmitTypeToken(SceneryElectronTicketActivity activity)
    {
        super();
        this.activity = activity;
    }
}
