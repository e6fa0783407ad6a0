/*
 * Holds the Alipay payment reply: a Y/N success flag, the order serial number and a request URL,
 * all Strings with plain accessors.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * GetFlightAlipayPayment 支付宝支付
 */
public class GetFlightAlipayPaymentResBody {
	/**
	 * A text flag, so compare it with "Y"; null or any other value matches neither "Y" nor "N".
	 */
	private String isPaySuc;// 是否支付成功：Y支付成功 N未成功
	private String orderSerialId;// 订单流水号
	private String payUrl;// 支付请求串  URL

	public String getIsPaySuc() {
		return isPaySuc;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setIsPaySuc(String isPaySuc) {
		this.isPaySuc = isPaySuc;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	
}
