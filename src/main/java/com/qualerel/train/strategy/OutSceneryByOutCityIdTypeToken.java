/*
 * Captures ResponseTObject<GetOutSceneryByOutCityIdResBody> for Gson: as a subclass, its getType()
 * keeps the generic argument that erasure would drop.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetOutSceneryByOutCityIdResBody;
import com.qualerel.entity.ResponseTObject;

class OutSceneryByOutCityIdTypeToken extends TypeToken<ResponseTObject<GetOutSceneryByOutCityIdResBody>>
{
	OutSceneryByOutCityIdTypeToken(StrategySceneryListActivity listActivity)
	{
		activity = listActivity;
	}

	final StrategySceneryListActivity activity;
}
