/*
 * Captures the generic type ResponseTObject<GetStrategyDetilResBody> for Gson, so a scenery detail
 * reply is parsed with its body type intact.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetStrategyDetilResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryDetailTypeToken extends TypeToken<ResponseTObject<GetStrategyDetilResBody>> {
	final StrategySceneryDetailActivity owner;

	SceneryDetailTypeToken(StrategySceneryDetailActivity activity) {
		this.owner = activity;
	}
}
