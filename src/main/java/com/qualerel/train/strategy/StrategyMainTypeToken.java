/*
 * Captures ResponseTObject<StrategyMainResBody> as a Gson type for parsing the reply to the main
 * strategy screen.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.StrategyMainResBody;
import com.qualerel.entity.ResponseTObject;

class StrategyMainTypeToken extends TypeToken<ResponseTObject<StrategyMainResBody>> {
	final StrategyMainActivity activity;

	StrategyMainTypeToken(StrategyMainActivity activity) {
		this.activity = activity;
	}
}
