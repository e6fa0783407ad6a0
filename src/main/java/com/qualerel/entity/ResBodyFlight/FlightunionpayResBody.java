/*
 * Holds the payment request string in one String field with a plain getter and setter.
 */
package com.qualerel.entity.ResBodyFlight;

public class FlightunionpayResBody {
	private String requestUionXml;//支付请求串

	public String getRequestUionXml() {
		return requestUionXml;
	}

	public void setRequestUionXml(String requestUionXml) {
		this.requestUionXml = requestUionXml;
	}
	
}
