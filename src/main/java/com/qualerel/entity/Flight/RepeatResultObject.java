/*
 * Holds the nine strings that describe the earlier order a repeated submission matches: a message,
 * the amount still to pay, order and serial ids, passenger name, fdate, oCity, aCity and fNo.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * The earlier order that a repeated submission matches.
 */
public class RepeatResultObject implements Serializable {

	/**
	 * All fields are plain strings, and a getter returns null until its setter runs.
	 */
	private String repeatMsg;
	private String repeatShouldPay;
	private String orderId;
	private String serialId;
	private String passengerName;
	private String fdate;
	private String oCity;
	private String aCity;
	private String fNo;

	public String getRepeatMsg() {
		return repeatMsg;
	}
	public String getRepeatShouldPay() {
		return repeatShouldPay;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getSerialId() {
		return serialId;
	}
	public String getPassengerName() {
		return passengerName;
	}
	public String getFdate() {
		return fdate;
	}
	/**
	 * The accessor names copy the field names with their lowercase second letter (getoCity,
	 * getaCity, getfNo), so renaming a field means renaming its accessors by hand.
	 */
	public String getoCity() {
		return oCity;
	}
	public String getaCity() {
		return aCity;
	}
	public String getfNo() {
		return fNo;
	}
	public void setRepeatMsg(String repeatMsg) {
		this.repeatMsg = repeatMsg;
	}
	public void setRepeatShouldPay(String repeatShouldPay) {
		this.repeatShouldPay = repeatShouldPay;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}
	public void setFdate(String fdate) {
		this.fdate = fdate;
	}
	public void setoCity(String oCity) {
		this.oCity = oCity;
	}
	public void setaCity(String aCity) {
		this.aCity = aCity;
	}
	public void setfNo(String fNo) {
		this.fNo = fNo;
	}
}
