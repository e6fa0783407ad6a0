/*
 * Holds the Alipay payment request fields: amount, cashier code, goods text, order IDs, return
 * address and ticket count. Each is a String set and read through plain accessors. The class has
 * no logic of its own and does not implement Serializable.
 */
package com.qualerel.entity.ReqBodyTravel;

/**
 * 自由行支付宝支付请求Body
 *
 */
public class SelfTripAlipayPaymentReqBody {
	
	/**
	 * <!--交易金额(单位：元)-->
	 */
	private String amount;
	
	/**
	 * <!--收银台ID 0:装有支付宝客户端（使用客户端支付）1：未装有支付宝客户端（使用网页版等其它平台支付） -->
	 */
	private String cashierCode;
	
	/**
	 * <!--商品说明-->
	 */
	private String goodsDesc;
	
	/**
	 * <!--商品名称-->
	 */
	private String goodsName;
	
	/**
	 * <!--订单ID-->
	 */
	private String orderId;
	
	/**
	 * <!--订单流水号-->
	 */
	private String orderSerialId;
	
	/**
	 * <!--支付返回地址-->
	 */
	private String returnUrl;
	
	/**
	 * <!--机票数量(永远是1)-->
	 */
	private String tickets;

	public String getAmount() {
		return amount;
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

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public String getTickets() {
		return tickets;
	}

	/**
	 * The amount in yuan is kept as the caller's text, so "20" and "20.00" stay different strings
	 * when passed on.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Any string is accepted here. Choosing "0" or "1" to match whether the Alipay client is
	 * installed is the caller's job, and another value passes through unchecked.
	 */
	public void setCashierCode(String cashierCode) {
		this.cashierCode = cashierCode;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	/**
	 * The return address is stored unchanged; nothing here checks its format.
	 */
	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	/**
	 * tickets has no default and stays null until this runs, so the caller must supply the count,
	 * for example "1".
	 */
	public void setTickets(String tickets) {
		this.tickets = tickets;
	}
	
	
}
