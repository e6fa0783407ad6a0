/*
 * Bundles orderId, memberId and memberName as three plain strings; nothing checks that any of them
 * is set.
 */
package com.qualerel.entity.ReqBodyFlight;

public class FlightCommnetCheckReqBody {

	private String orderId;
	private String memberId;
	private String memberName;

	public String getOrderId() {
		return orderId;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
