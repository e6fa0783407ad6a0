/*
 * Carries the inputs of an order cancellation: cancel type, member, order, refund serial and
 * booking mobile. Each is stored as a string through a plain getter and setter.
 */
package com.qualerel.entity.ReqBodyScenery;

public class CancelOrderReqBody {
	// 取消类型 1:自助 2:人工（后期可以添加3:电请,预计后期不再使用，为兼容老版本保留）
	private String cancelType;
	// 会员ID
	private String memberId;
	// 订单号
	private String orderId;
	// 退款流水号（次景区其字段）
	private String refId;
	/**
	 * The booking mobile number is kept as text, so leading zeros or a country prefix survive
	 * unchanged.
	 */
	private String bookMobile;

	public String getBookMobile() {
		return bookMobile;
	}

	public String getCancelType() {
		return cancelType;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getRefId() {
		return refId;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}
}
