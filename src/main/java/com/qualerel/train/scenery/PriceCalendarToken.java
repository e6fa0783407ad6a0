/*
 * Gson type token that keeps the generic type ResponseTObject<GetPriceCalendarResBody> at runtime,
 * so price calendar responses can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;

// 日历控件－价格、库存
class PriceCalendarToken extends
		TypeToken<ResponseTObject<GetPriceCalendarResBody>> {
	final SceneryOrderByRealNameActivity activity;

	PriceCalendarToken(SceneryOrderByRealNameActivity activity) {
		this.activity = activity;
	}
}
