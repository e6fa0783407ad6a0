/*
 * Holds the seven WeChat pay values of an order as String properties, each with a getter and
 * setter. None is derived, combined or checked here, so callers get every value exactly as it was
 * stored.
 */
package com.qualerel.entity.ResBodyFlight;

public class FlightWeixinPaymentResBody {

	private String appId;
	private String partnerId;
	private String prepayId;
	private String nonceStr;
	private String timeStamp;
	private String packageValue;
	private String sign;

	public String getAppId() {
		return appId;
	}
	public String getPartnerId() {
		return partnerId;
	}
	public String getPrepayId() {
		return prepayId;
	}
	public String getNonceStr() {
		return nonceStr;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public String getPackageValue() {
		return packageValue;
	}
	public String getSign() {
		return sign;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}
	/**
	 * The sign is kept untouched; nothing in this class recomputes or verifies it against the
	 * other values.
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}
}
