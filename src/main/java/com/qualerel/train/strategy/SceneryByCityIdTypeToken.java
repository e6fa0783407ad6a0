/*
 * Captures ResponseTObject<GetSceneryByCityIdResBody> for Gson; being a subclass lets getType()
 * keep the generic argument that erasure would otherwise drop.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetSceneryByCityIdResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryByCityIdTypeToken extends TypeToken<ResponseTObject<GetSceneryByCityIdResBody>>
{
	SceneryByCityIdTypeToken(StrategySceneryListActivity listActivity)
	{
		activity = listActivity;
	}

	final StrategySceneryListActivity activity;
}
