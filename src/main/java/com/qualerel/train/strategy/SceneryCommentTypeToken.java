/*
 * Captures the generic type ResponseTObject<GetSceneryCommentResBody> for Gson, so a scenery
 * comment reply is parsed with its body type intact.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetSceneryCommentResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryCommentTypeToken extends
		TypeToken<ResponseTObject<GetSceneryCommentResBody>> {
	final StrategySceneryDetailActivity owner;

	SceneryCommentTypeToken(StrategySceneryDetailActivity activity) {
		this.owner = activity;
	}
}
