/*
 * Captures ResponseTObject<GetSceneryCommentResBody> for Gson, so a parser given getType() builds
 * the comment response with its generic body type intact.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetSceneryCommentResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryDianPingCommentTypeToken extends TypeToken<ResponseTObject<GetSceneryCommentResBody>>
{
	SceneryDianPingCommentTypeToken(StrategySceneryDianPingActivity dianPingActivity)
	{
		activity = dianPingActivity;
	}

	final StrategySceneryDianPingActivity activity;
}
