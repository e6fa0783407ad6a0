/*
 * Holds the inputs for a holiday order payment request: order, serial and pay order ids, member
 * id, goods name, contact mobile, amount and batch id. Each value is a String set and read through
 * plain accessors with no validation, so an amount such as "199.00" is passed on exactly as
 * written.
 */
package com.qualerel.entity.reqbodyvacation;

public class HolidayWeixinPaymentReqBody {

	private String batchId;// 批量产品：批次ID
	private String goodsName;
	/**
	 * linkMobile is separate from memberId, and nothing here ties the number to the member.
	 */
	private String linkMobile;// 手机号码
	private String memberId;
	private String orderId;
	private String orderSerialId;
	private String payOrderId;
	/**
	 * totalAmount is not compared with any other field here, so it holds whatever text the caller
	 * set.
	 */
	private String totalAmount;// 支付金额


	public String getBatchId() {
		return batchId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

}
