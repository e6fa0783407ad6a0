/*
 * Holder for five strings (canbinCode, flightNo, orderId, orderSerialId and totalAmount), each
 * with a plain getter and setter and no checks.
 */
package com.qualerel.entity.ReqBodyFlight;

public class FlightAlisecurePayReqBody {
	private String canbinCode;
	private String flightNo;
	private String orderId;
	private String orderSerialId;
	/**
	 * The amount is kept as text, so no parsing, rounding or sign check happens here, and null
	 * means unset.
	 */
	private String totalAmount;
	public String getCanbinCode() {
		return canbinCode;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setCanbinCode(String canbinCode) {
		this.canbinCode = canbinCode;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	

}
