/*
 * Holder for handler, orderId and an int payType, each with a plain getter and setter.
 */
package com.qualerel.entity.ReqBodyFlight;

public class FlightBeforePayCheckReqBody {
	private String handler;
	private String orderId;
	/**
	 * A primitive int, so an unset payType reads as 0 rather than null, unlike the two String
	 * fields.
	 */
	private int payType;
	public String getHandler() {
		return handler;
	}
	public String getOrderId() {
		return orderId;
	}
	public int getPayType() {
		return payType;
	}
	public void setHandler(String handler) {
		this.handler = handler;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	

}
