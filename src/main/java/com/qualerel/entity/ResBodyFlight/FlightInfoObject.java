/*
 * Describes one flight leg as Serializable String fields with plain getters and setters: flight
 * number, departure and arrival airports by code and name, take-off time and arrival date. Nothing
 * parses or checks the values.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 航班信息
 */
public class FlightInfoObject implements Serializable {

	/**
	 * Dates are stored as raw text, so ordering or comparing them needs a parse in the caller;
	 * plain string comparison only works when both sides share one fixed-width format.
	 */
	private String arriveDate;// 到达日期
	private String endPortCode;// 到达机场代码
	private String endPortName;// 到达机场名称
	private String flightNo;// 航班号
	private String flyOffDate;// 起飞时间
	private String startPortCode;// 起飞机场代码
	private String startPortName;// 起飞机场名称

	public String getArriveDate() {
		return arriveDate;
	}

	public String getEndPortCode() {
		return endPortCode;
	}

	public String getEndPortName() {
		return endPortName;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public String getFlyOffDate() {
		return flyOffDate;
	}

	public String getStartPortCode() {
		return startPortCode;
	}

	public String getStartPortName() {
		return startPortName;
	}

	public void setArriveDate(String arriveDate) {
		this.arriveDate = arriveDate;
	}

	public void setEndPortCode(String endPortCode) {
		this.endPortCode = endPortCode;
	}

	public void setEndPortName(String endPortName) {
		this.endPortName = endPortName;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public void setFlyOffDate(String flyOffDate) {
		this.flyOffDate = flyOffDate;
	}

	public void setStartPortCode(String startPortCode) {
		this.startPortCode = startPortCode;
	}

	public void setStartPortName(String startPortName) {
		this.startPortName = startPortName;
	}

}
