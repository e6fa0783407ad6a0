/*
 * Holds eight string properties of a priced entry: product id and name, a price, a maximum coupon
 * amount, a cashback flag, a person count, a departure date and an advice text, each with a getter
 * and setter. Four fields are declared after the accessors. Java resolves fields by name anywhere
 * in the class body, so that order changes nothing.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class CruiseshipObject implements Serializable {
	
	/**
	 * 产品ID
	 */
	private String priceId;
	/**
	 * 产品名称
	 */
	private String priceName;
	/**
	 * 统华价
	 */
	private String directPrice;

	/**
	 * 特殊提示
	 */
	private String admountAdvice;
	public String getAdmountAdvice() {
		return admountAdvice;
	}
	public String getCouponAmount() {
		return couponAmount;
	}
	public String getDirectPrice() {
		return directPrice;
	}
	/**
	 * Returns the flag text exactly as stored, with no conversion to a boolean. An unset flag
	 * reads as null.
	 */
	public String getIsRP() {
		return isRP;
	}
	public String getLineDate() {
		return lineDate;
	}
	public String getPersonCount() {
		return personCount;
	}
	public String getPriceId() {
		return priceId;
	}
	public String getPriceName() {
		return priceName;
	}
	public void setAdmountAdvice(String admountAdvice) {
		this.admountAdvice = admountAdvice;
	}
	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}
	public void setDirectPrice(String directPrice) {
		this.directPrice = directPrice;
	}
	public void setIsRP(String isRP) {
		this.isRP = isRP;
	}
	public void setLineDate(String lineDate) {
		this.lineDate = lineDate;
	}
	public void setPersonCount(String personCount) {
		this.personCount = personCount;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}
	/**
	 * 最高可返
	 */
	private String couponAmount;
	/**
	 * 可否返现（0表示无返现，非0表示有返现）
	 */
	private String isRP;
	
	/**
	 * 人数
	 */
	private String personCount;
	/**
	 * 出发日期
	 */
	private String lineDate;
}
