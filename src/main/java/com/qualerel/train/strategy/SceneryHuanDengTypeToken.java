/*
 * Captures the generic type ResponseTObject<GetStrategyDetilHuanDengResBody> for Gson, so the
 * scenery picture reply is parsed with its body type intact.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetStrategyDetilHuanDengResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryHuanDengTypeToken extends
		TypeToken<ResponseTObject<GetStrategyDetilHuanDengResBody>> {
	final StrategySceneryDetailActivity owner;

	SceneryHuanDengTypeToken(StrategySceneryDetailActivity activity) {
		this.owner = activity;
	}
}
