package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryPictureResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Keeps the same picture response type as ScenicPictureTypeToken at runtime for the parser.
 */
class ScenicPictureTypeTokenAlt extends TypeToken<ResponseTObject<GetSceneryPictureResBody>>
{

    final SceneryImageMainActivity activity;

    ScenicPictureTypeTokenAlt(SceneryImageMainActivity sceneryimagemainactivity)
    {
        super();
        activity = sceneryimagemainactivity;
    }
}
