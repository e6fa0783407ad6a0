/*
 * Captures ResponseTObject<GetSceneryByCityIdResBody> for Gson, the same type as
 * SceneryByCityIdTypeToken; the subclass lets getType() keep the generic argument.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetSceneryByCityIdResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryByCityIdBodyTypeToken extends TypeToken<ResponseTObject<GetSceneryByCityIdResBody>>
{
	SceneryByCityIdBodyTypeToken(StrategySceneryListActivity listActivity)
	{
		activity = listActivity;
	}

	final StrategySceneryListActivity activity;
}
