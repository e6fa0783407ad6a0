/*
 * Holds the request fields for a flight stop-information query as four strings, each set and read
 * through plain accessors with no checks or conversion.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetFlightStopInfoReqBody {

	private String flightNo;			//航班号
	/**
	 * Stored as given; nothing here parses the value or checks that it matches the yyyy-mm-dd
	 * pattern noted beside it.
	 */
	private String flyOffTime;			//起飞时间（yyyy-mm-dd）
	private String originAirportCode;	//出发机场代码
	private String arriveAirportCode;	//到达机场代码
	
	public String getArriveAirportCode() {
		return arriveAirportCode;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public String getFlyOffTime() {
		return flyOffTime;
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
	public void setFlyOffTime(String flyOffTime) {
		this.flyOffTime = flyOffTime;
	}
	public void setOriginAirportCode(String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}
	
	
}
