/*
 * Captures ResponseTObject<GetCreateFlightTempOrderResBody> as a Gson type for parsing the reply
 * when a temporary order is created from the return-flight calendar screen. It also keeps that
 * activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightTempOrderResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 创建机票预订草单Token
 */
@SuppressWarnings("serial")
class CreateFlightTempOrderToken extends
		TypeToken<ResponseTObject<GetCreateFlightTempOrderResBody>> {
	
	/** 持有Activity对象的隐藏实例 */
	final FlightBackScrollCalendarActivity activity;

	/**
	 * 构造函数封装Activity对象
	 * 
	 * @param scrollCalendarActivity
	 *            FlightBackScrollCalendarActivity
	 */
	CreateFlightTempOrderToken(
			FlightBackScrollCalendarActivity scrollCalendarActivity) {
		this.activity = scrollCalendarActivity;
	}
}
