/*
 * Holds the order and display data for a non-secure payment request: amount, serial id, return
 * URL, scenery and ticket-type names, and ticket count, all as text. Values are stored exactly as
 * set, with no check that amount matches tickets or that returnUrl is well formed.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 * 支付宝开放接口（非安全支付）
 * 
 */
public class SceneryAlipayPaymentReqBody {
	private String amount;// 总金额（人民币）元
	/**
	 * CashierCode is the only capitalised field; its setter assigns it without this, which works
	 * because the parameter is named cashierCode with a lower-case c.
	 */
	private String CashierCode;
	private String orderSerialId;// 订单对应的流水号
	private String returnUrl;// 支付结果通知的同步url。用户支付成功后，页面的跳转地址。
	private String sceneryName;// 景点名称
	private String ticketTypeName;// 票型名
	private String tickets;// 购票数
	

	public String getAmount() {
		return amount;
	}

	public String getCashierCode() {
		return CashierCode;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public String getTicketTypeName() {
		return ticketTypeName;
	}

	public String getTickets() {
		return tickets;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCashierCode(String cashierCode) {
		CashierCode = cashierCode;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setTicketTypeName(String ticketTypeName) {
		this.ticketTypeName = ticketTypeName;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

}
