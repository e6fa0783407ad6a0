/*
 * Holds one insurance record's nine text values with plain getters and setters, and no check ties
 * any value to another.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class VacationInsuranceObject implements Serializable {
	
	private String name;
	/**
	 * cardNo and cardType are stored independently, so nothing confirms that a number matches the
	 * format of its type.
	 */
	private String cardNo;
	private String cardType;
	/**
	 * beginDate and endDate are Strings with no format or ordering rule here, so an end earlier
	 * than the begin is accepted as given.
	 */
	private String beginDate;
	private String endDate;
	/**
	 * insurancePrice is text, so it must be parsed before any sum across records.
	 */
	private String insurancePrice;
	private String insuranceNo;
	/**
	 * insuranceFlag and riskType are not limited to any fixed set of values here.
	 */
	private String insuranceFlag;
	private String riskType;
	
	public String getBeginDate() {
		return beginDate;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getCardType() {
		return cardType;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getInsuranceFlag() {
		return insuranceFlag;
	}
	public String getInsuranceNo() {
		return insuranceNo;
	}
	public String getInsurancePrice() {
		return insurancePrice;
	}
	public String getName() {
		return name;
	}
	public String getRiskType() {
		return riskType;
	}
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setInsuranceFlag(String insuranceFlag) {
		this.insuranceFlag = insuranceFlag;
	}
	public void setInsuranceNo(String insuranceNo) {
		this.insuranceNo = insuranceNo;
	}
	public void setInsurancePrice(String insurancePrice) {
		this.insurancePrice = insurancePrice;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRiskType(String riskType) {
		this.riskType = riskType;
	}
	
	
	

}
