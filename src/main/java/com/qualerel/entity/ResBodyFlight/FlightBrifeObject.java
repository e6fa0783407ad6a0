/*
 * Carries one brief flight-and-order record (airport codes, departure date, order identifiers) as
 * String fields with plain accessors. It is Serializable so it can be written out as part of the
 * list in GetFlightOrderPayInfoResBody.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class FlightBrifeObject implements Serializable {
	private String airLinePort;
	private String arrCode;
	private String depCode;
	private String depDate;
	private String orderId;
	private String orderSerialId;
	
	public String getAirLinePort() {
		return airLinePort;
	}
	public void setAirLinePort(String airLinePort) {
		this.airLinePort = airLinePort;
	}
	public String getArrCode() {
		return arrCode;
	}
	public void setArrCode(String arrCode) {
		this.arrCode = arrCode;
	}
	public String getDepCode() {
		return depCode;
	}
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}
	public String getDepDate() {
		return depDate;
	}
	public void setDepDate(String depDate) {
		this.depDate = depDate;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	
}
