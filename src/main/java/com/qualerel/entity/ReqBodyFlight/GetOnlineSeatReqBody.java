/*
 * Describes an online seat purchase query. It holds the order, booking code, route and flight
 * number as strings, plus a list of Passenger entries that carry the seat details, and the
 * accessors pass values straight through.
 */
package com.qualerel.entity.ReqBodyFlight;

import com.qualerel.entity.Flight.Passenger;

import java.util.ArrayList;

/**
 * 查询在线购买座位<br>
 */
public class GetOnlineSeatReqBody {

	private String orderId;   //订单号
	private String pnr;   //pnr码
	private String originAirportCode;  //出发地三字码
	private String arriveAirportCode;   //到达三字码
	private String flightNo;  //航班号
	
	/**
	 * The getter hands back this same list object and the setter keeps the caller's reference, so
	 * any change made through either one is shared with this request.
	 */
	private ArrayList<Passenger> seatsInfoList;
		
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getPnr() {
		return pnr;
	}
	public void setPnr(String pnr) {
		this.pnr = pnr;
	}
	public String getOriginAirportCode() {
		return originAirportCode;
	}
	public void setOriginAirportCode(String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}
	public String getArriveAirportCode() {
		return arriveAirportCode;
	}
	public void setArriveAirportCode(String arriveAirportCode) {
		this.arriveAirportCode = arriveAirportCode;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public ArrayList<Passenger> getSeatsInfoList() {
		return seatsInfoList;
	}
	public void setSeatsInfoList(ArrayList<Passenger> seatsInfoList) {
		this.seatsInfoList = seatsInfoList;
	}
	
	
	
}
