/*
 * Returns the payment URL for this pay channel plus a priceCheck String; both are plain fields
 * that stay null until set.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 航班获取易联付支付
 */
public class FlightYiLianPayResBody {
	private String payUrl;//易联付URL
	private String priceCheck;//分销方特殊处理方法
	
	public String getPayUrl() {
		return payUrl;
	}
	
	public String getPriceCheck() {
		return priceCheck;
	}
	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
	public void setPriceCheck(String priceCheck) {
		this.priceCheck = priceCheck;
	}
}
