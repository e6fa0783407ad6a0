/*
 * Holds the result of a hotel order submission as seven plain strings. Each setter stores its
 * value and the matching getter returns it, with no validation or conversion. Every field is a
 * String, so Java serialization covers the whole object.
 */
package com.qualerel.entity.ResBodyHotel;

import java.io.Serializable;

public class NewSubmitHotelOrderResBody implements Serializable{
	private String comeDate;
	private String guestName;
	private String hotelName;
	private String leaveDate;
	private String orderFlagDesc;
	private String orderSerialId;
	private String repeatSubmitOrderReson;
	/**
	 * The dates are kept as raw strings and never parsed here, so their format is whatever the
	 * setter was given. Each getter returns null until its setter has run.
	 */
	public String getComeDate() {
		return comeDate;
	}
	public String getGuestName() {
		return guestName;
	}
	public String getHotelName() {
		return hotelName;
	}
	public String getLeaveDate() {
		return leaveDate;
	}
	public String getOrderFlagDesc() {
		return orderFlagDesc;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getRepeatSubmitOrderReson() {
		return repeatSubmitOrderReson;
	}
	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}
	public void setGuestName(String guestName) {
		this.guestName = guestName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}
	public void setOrderFlagDesc(String orderFlagDesc) {
		this.orderFlagDesc = orderFlagDesc;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setRepeatSubmitOrderReson(String repeatSubmitOrderReson) {
		this.repeatSubmitOrderReson = repeatSubmitOrderReson;
	}	
}
