/*
 * Holds three text values, content, a price check and a sign, stored and returned unchanged.
 */
package com.qualerel.entity.ResBodyScenery;

/**
 * 支付宝安全支付返回数据
 * 
 *
 **/
public class SceneryAlisecurePayResBody  {
	/**
	 * content and sign are separate fields; the class does not produce or verify one from the
	 * other.
	 */
	private String content;
	private String priceCheck;
	private String sign;

	public String getContent() {
		return content;
	}
	/**
	 * Text, not a boolean or a number, so callers must compare it as a string.
	 */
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
