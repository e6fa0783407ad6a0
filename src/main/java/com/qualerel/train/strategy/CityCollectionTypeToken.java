/*
 * Subclasses TypeToken to fix the generic type ResponseTObject<GetStrategyFavariteResBody> for the
 * city favorites request. The owner field only records which fragment created it.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetStrategyFavariteResBody;
import com.qualerel.entity.ResponseTObject;

class CityCollectionTypeToken extends TypeToken<ResponseTObject<GetStrategyFavariteResBody>> {
	final CityCollectionFragment owner;

	CityCollectionTypeToken(CityCollectionFragment owner) {
		this.owner = owner;
	}
}
