/*
 * Holds one flight segment's identifying values: airline code, departure and arrival with their
 * dates, a direction value, flight number, product id, a realRoomCode value and a segment index.
 * Each field is a string passed in and out unchanged. The class is Serializable without a declared
 * serialVersionUID.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class FlightSegmentObj  implements Serializable{
	private String airCompanyCode;
	private String arrival;
	private String arrivalDate;
	private String departure;
	private String departureDate;
	private String direction;
	private String flightNo;
	private String productId;//产品ID，必须保持原值
	private String realRoomCode;//直接返回
	private String segmentIndex;//必须原值

	public String getAirCompanyCode() {
		return airCompanyCode;
	}

	public String getArrival() {
		return arrival;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public String getDeparture() {
		return departure;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public String getDirection() {
		return direction;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public String getProductId() {
		return productId;
	}

	public String getRealRoomCode() {
		return realRoomCode;
	}

	public String getSegmentIndex() {
		return segmentIndex;
	}

	public void setAirCompanyCode(String airCompanyCode) {
		this.airCompanyCode = airCompanyCode;
	}

	public void setArrival(String arrival) {
		this.arrival = arrival;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	/**
	 * The field notes say productId and segmentIndex must keep their received values, yet this
	 * setter and setSegmentIndex overwrite them without any check. Copy only values taken from the
	 * source segment.
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setRealRoomCode(String realRoomCode) {
		this.realRoomCode = realRoomCode;
	}

	public void setSegmentIndex(String segmentIndex) {
		this.segmentIndex = segmentIndex;
	}



}
