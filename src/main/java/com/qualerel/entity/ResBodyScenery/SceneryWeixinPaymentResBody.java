/*
 * Seven read-only Strings with getters and no setters, so values can enter only by reflection, as
 * when a JSON parser fills the object. Nothing here checks or derives them.
 */
package com.qualerel.entity.ResBodyScenery;

/**
 * WeChat pay parameters of an order.
 */
public class SceneryWeixinPaymentResBody {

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
}
