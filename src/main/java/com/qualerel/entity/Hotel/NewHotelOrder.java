/*
 * Carries the summary fields of one hotel order as strings behind plain accessors. No field is
 * derived from another: the class does not work out nights from comeDate and leaveDate, and it
 * does not check that one date comes before the other. It does not implement Serializable, so it
 * cannot be written to Java object streams the way the group-buy classes can.
 */
package com.qualerel.entity.Hotel;

public class NewHotelOrder {
	private String comeDate;
	private String createTime;
	/**
	 * The accessors for totalprice use a lowercase p, so bean introspection reports the property
	 * as totalprice, not totalPrice, and renaming either the field or its accessors changes that
	 * name.
	 */
	private String totalprice;
	private String orderSerialId;
	private String hotelId;
	private String hotelName;
	private String leaveDate;
	private String orderStatus;
	private String currency;
	private String orderFlag;
	public String getComeDate() {
		return comeDate;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCurrency() {
		return currency;
	}
	public String getHotelId() {
		return hotelId;
	}
	public String getHotelName() {
		return hotelName;
	}
	public String getLeaveDate() {
		return leaveDate;
	}
	public String getOrderFlag() {
		return orderFlag;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public String getTotalprice() {
		return totalprice;
	}
	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}
	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	

	
}
