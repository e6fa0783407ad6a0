/*
 * Single String property; the URL is stored exactly as set, with no parsing.
 */
package com.qualerel.entity.ResBodyTrain;

/**
 * 支付宝网页支付-获取支付URL
 */

public class GetTrainAlipayPaymentResBody {
	private String payUrl;// 支付URL

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
}
