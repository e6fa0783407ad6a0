/*
 * Holds the order number, route and flight number for checking whether online seat purchase is
 * supported; the accessors simply store and return strings.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 判断是否支持在线购买座位<br>
 */
public class JudgeOnlineSeatReqBody {

	/**
	 * The same four string fields also appear in GetOnlineSeatReqBody, which adds a pnr and a
	 * passenger seat list.
	 */
	private String orderId; //订单号
	private String originAirportCode;	//出发地三字码
	private String arriveAirportCode;  //目的地三字码
	private String flightNo; //航班号
	
	public String getArriveAirportCode() {
		return arriveAirportCode;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOriginAirportCode() {
		return originAirportCode;
	}
	public void setArriveAirportCode(String arriveAirportCode) {
		this.arriveAirportCode = arriveAirportCode;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOriginAirportCode(String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}
	
	
	
}
