/*
 * Captures ResponseTObject<GetFlightPriceResBody> as a Gson type for the flight price response on
 * the return-flight calendar screen, and keeps that activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightPriceResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 机票价格Token
 */
@SuppressWarnings("serial")
class FlightPriceToken extends
		TypeToken<ResponseTObject<GetFlightPriceResBody>> {

	/** 持有Activity对象的隐藏实例 */
	final FlightBackScrollCalendarActivity activity;

	/**
	 * 构造函数封装Activity对象
	 * 
	 * @param scrollCalendarActivity
	 *            FlightBackScrollCalendarActivity
	 */
	FlightPriceToken(FlightBackScrollCalendarActivity scrollCalendarActivity) {
		this.activity = scrollCalendarActivity;
	}

}
