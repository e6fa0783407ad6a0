/*
 * Returns the result of an order action as four strings: an order serial id, a member id, a bind
 * type and a new-member indicator, each null until set.
 */
package com.qualerel.entity.ResBodyHotel;

public class HotelLeftResBody {
	private String bindType;
	/**
	 * Kept as text, not boolean, so callers compare its string value.
	 */
	private String isNewMember;
	private String memberId;
	private String orderSerialId;
	public String getBindType() {
		return bindType;
	}
	public String getIsNewMember() {
		return isNewMember;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public void setBindType(String bindType) {
		this.bindType = bindType;
	}
	public void setIsNewMember(String isNewMember) {
		this.isNewMember = isNewMember;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	
}
