/*
 * Carries a signed payment payload as content and sign, plus a price-check flag, all as text.
 * Nothing here builds or verifies the signature; each value is stored and returned unchanged.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 支付宝支付签名信息
 *
 */
public class FlightAlisecurePayResBody {
	private String content;	// String	content
	private String priceCheck;	// String	是否随机改价
	private String sign;	// String	sign
	public String getContent() {
		return content;
	}
	public String getPriceCheck() {
		return priceCheck;
	}
	public String getSign() {
		return sign;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setPriceCheck(String priceCheck) {
		this.priceCheck = priceCheck;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	

}
