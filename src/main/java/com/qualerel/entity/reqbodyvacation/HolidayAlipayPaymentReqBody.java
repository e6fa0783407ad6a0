/*
 * Bundles the data for a holiday payment request: order, serial and pay order ids, member id,
 * amount, goods name and description, a return URL, tickets, batchId and cashierCode. Each field
 * is a String with a plain getter and setter, defaults to null and goes through no checks.
 */
package com.qualerel.entity.reqbodyvacation;

public class HolidayAlipayPaymentReqBody {

	/**
	 * The amount is text, so its number format is fixed by whoever sets it, not by this class.
	 */
	private String amount;
	private String batchId;// 批量产品：批次ID，获取360buy信息所用参数
	private String cashierCode;// 银联：银行编号//新浪支付:canUseAmount
	private String goodsDesc;
	private String goodsName;
	private String memberId;
	private String orderId;
	private String orderSerialId;
	private String payOrderId;
	/**
	 * returnUrl is stored as given, and this class neither builds nor validates it.
	 */
	private String returnUrl;
	/**
	 * tickets is a single String, not a collection, so several values have to be packed into one
	 * string by the caller.
	 */
	private String tickets;


	public String getAmount() {
		return amount;
	}

	public String getBatchId() {
		return batchId;
	}

	public String getCashierCode() {
		return cashierCode;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsName() {
		return goodsName;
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

	public String getReturnUrl() {
		return returnUrl;
	}

	public String getTickets() {
		return tickets;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public void setCashierCode(String cashierCode) {
		this.cashierCode = cashierCode;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

}
