/*
 * Captures ResponseTObject<EndorseFlightReqBody> as a Gson type for the change confirmation, so
 * its body is parsed with that class, and keeps the confirm activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBodyFlight.EndorseFlightReqBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 改签确认Token
 */
@SuppressWarnings("serial")
class EndorseFlightRequestToken extends
		TypeToken<ResponseTObject<EndorseFlightReqBody>> {

	/** 持有Activity对象的隐藏实例 */
	final FlightChangeTicketConfirmActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            FlightChangeTicketConfirmActivity
	 */
	EndorseFlightRequestToken(FlightChangeTicketConfirmActivity activity) {
		this.activity = activity;
	}
}
