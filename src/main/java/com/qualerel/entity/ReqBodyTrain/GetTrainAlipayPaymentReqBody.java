/*
 * Gathers the six string values a train ticket payment request carries, from member and order ids
 * to price and return address, through getters and setters that do no checking.
 */
package com.qualerel.entity.ReqBodyTrain;

/*
 * Description:支付宝支付请求体
 */
public class GetTrainAlipayPaymentReqBody {

	public String getCashierCode() {
		return cashierCode;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerId() {
		return orderSerId;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public void setCashierCode(String cashierCode) {
		this.cashierCode = cashierCode;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerId(String orderSerId) {
		this.orderSerId = orderSerId;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	private String cashierCode;
	private String memberId;
	private String orderId;
	private String orderSerId;
	/**
	 * The price is kept as a string, so its format is whatever the caller set, and no arithmetic
	 * or rounding is done here.
	 */
	private String payPrice;
	private String returnUrl;

}
