/*
 * Carries the member ID, booking mobile, order ID and payment serial ID for a scenic payment
 * request, each as a string with a plain getter and setter.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetSceneryunionpayReqBody {
//	会员ID
	private String memberId;

	/**
	 * bookMobile sits between the commented fields and has no note of its own; its accessors only
	 * store and return the value.
	 */
	private String bookMobile;
	
//	订单ID
	private String orderId;
//	支付流水号
	private String paySerialId;
	
	public String getBookMobile() {
		return bookMobile;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPaySerialId() {
		return paySerialId;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPaySerialId(String paySerialId) {
		this.paySerialId = paySerialId;
	}
}
