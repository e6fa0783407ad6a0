/*
 * Holds the order, member and endorse mode for an endorse validation request, with plain
 * accessors.
 */
package com.qualerel.entity.ReqBodyFlight;

public class ValidationapplyReqBody {
	private String orderId;
	private String memberId;
	/**
	 * Kept as a string, so the 0 and 1 codes noted beside it travel as text, and an unset field
	 * stays null.
	 */
	private String freeOrChargeEndorse; //: 0(免费签转)  1收费签转
	public String getFreeOrChargeEndorse() {
		return freeOrChargeEndorse;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setFreeOrChargeEndorse(String freeOrChargeEndorse) {
		this.freeOrChargeEndorse = freeOrChargeEndorse;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	
	
}
