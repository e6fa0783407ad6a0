/*
 * Captures ResponseTObject<EndorseFlightResBody> as a Gson type for the change-flight query
 * result, and keeps the list activity that shows the flights.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.EndorseFlightResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 机票改签查询Token
 */
@SuppressWarnings("serial")
class EndorseFlightResponseToken extends
		TypeToken<ResponseTObject<EndorseFlightResBody>> {

	/** 持有Activity对象的隐藏实例 */
	final FlightChangeTicketListActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            FlightChangeTicketListActivity
	 */
	EndorseFlightResponseToken(FlightChangeTicketListActivity activity) {
		this.activity = activity;
	}
}
