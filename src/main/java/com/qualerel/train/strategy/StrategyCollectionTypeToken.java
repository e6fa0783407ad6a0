/*
 * Captures ResponseTObject<GetMembershipBlogFavariteResBody> as a Gson type, so the favorites
 * reply keeps its generic body type when parsed.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetMembershipBlogFavariteResBody;
import com.qualerel.entity.ResponseTObject;

class StrategyCollectionTypeToken extends
		TypeToken<ResponseTObject<GetMembershipBlogFavariteResBody>> {
	final StrategyCollectionFragment owner;

	StrategyCollectionTypeToken(StrategyCollectionFragment fragment) {
		this.owner = fragment;
	}
}
