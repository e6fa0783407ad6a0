/*
 * Carries the insurance options for a flight order: the list of products, a must-buy flag, the
 * text for declining, and fallback delay-insurance text.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.InsuranceObject;

import java.util.ArrayList;

/**
 * GetFlightInsuranceList 国内渠道网络订单取保险列表
 */
public class GetFlightInsuranceListResBody {
	private String delayInsuranceContent;// String 延误保险内容，当insurancelist字段为空时，该字段会有此提示内容
	/**
	 * No initializer, so it can be null as well as empty; treat both as the case where
	 * delayInsuranceContent holds the prompt.
	 */
	private ArrayList<InsuranceObject> insuranceList;
	/**
	 * A text flag, "Y" or "N", not a boolean.
	 */
	private String isMustBuy;// String 是否必买保险 Y是 N否
	private String notByText;// String 不买保险文案 如：我已悉知保险条款，购买本保险前会再次确认，不需要购买,请仔细确认保险条款
	public String getDelayInsuranceContent() {
		return delayInsuranceContent;
	}

	public ArrayList<InsuranceObject> getInsuranceList() {
		return insuranceList;
	}

	public String getIsMustBuy() {
		return isMustBuy;
	}

	public String getNotByText() {
		return notByText;
	}

	public void setDelayInsuranceContent(String delayInsuranceContent) {
		this.delayInsuranceContent = delayInsuranceContent;
	}

	public void setInsuranceList(ArrayList<InsuranceObject> insuranceList) {
		this.insuranceList = insuranceList;
	}

	public void setIsMustBuy(String isMustBuy) {
		this.isMustBuy = isMustBuy;
	}

	public void setNotByText(String notByText) {
		this.notByText = notByText;
	}

}
