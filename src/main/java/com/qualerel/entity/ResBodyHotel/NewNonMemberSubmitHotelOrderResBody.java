/*
 * Holds an order submission result as nine Strings: the order serial id, member id and bind type,
 * the come and leave dates, guest and hotel names, an order flag description and
 * repeatSubmitOrderReson. Each is null until set and is stored and returned unchanged.
 */
package com.qualerel.entity.ResBodyHotel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure; adding or
 * removing a field or method changes that id and makes instances serialized before the change
 * unreadable.
 */
public class NewNonMemberSubmitHotelOrderResBody implements Serializable{
	private String bindType;
	private String comeDate;
	private String guestName;
	private String hotelName;
	private String leaveDate;
	private String memberId;
	private String orderFlagDesc;
	private String orderSerialId;
	/**
	 * Its accessors repeat the same spelling, so the JavaBeans property name is
	 * repeatSubmitOrderReson; renaming only one side splits the field from its accessors.
	 */
	private String repeatSubmitOrderReson;
	
	public String getBindType() {
		return bindType;
	}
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
	public String getMemberId() {
		return memberId;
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
	public void setBindType(String bindType) {
		this.bindType = bindType;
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
	public void setMemberId(String memberId) {
		this.memberId = memberId;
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
