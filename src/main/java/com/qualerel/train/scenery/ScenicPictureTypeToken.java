/*
 * A Gson TypeToken that captures ResponseTObject of GetSceneryPictureResBody, so picture responses
 * can be parsed into that nested generic type.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryPictureResBody;
import com.qualerel.entity.ResponseTObject;

class ScenicPictureTypeToken extends TypeToken<ResponseTObject<GetSceneryPictureResBody>>
{

    final SceneryImageMainActivity activity;

    ScenicPictureTypeToken(SceneryImageMainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
