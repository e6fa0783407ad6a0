/*
 * Holds one passenger's details for filling in a domestic or international flight order. These are
 * name, type, birth date, certificate type and number, insurance choice and count, and coupon
 * amounts for the outbound and return legs. All are strings stored as given, with no format or
 * consistency checks. The class is Serializable without a declared serialVersionUID.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 国内及国际机票填写订单时所需要的乘机人常用信息
 */
public class FlightPassengerObject implements Serializable {
	private String backUsedCouponAmount;// 返程需要额外绑定的优惠券数量
	private String birthDay;
	private String certNo;
	private String certType;
	private String insuranceNum;
	private String isBuyInsurance;
	private String passengerName;
	private String passengerType;
	private String usedCouponAmount;// 需要额外绑定的优惠券数量
	
	/**
	 * The return-leg coupon amount is kept apart from usedCouponAmount so each direction can carry
	 * its own extra coupon count; it stays null unless set.
	 */
	public String getBackUsedCouponAmount() {
		return backUsedCouponAmount;
	}
	public String getBirthDay() {
		return birthDay;
	}
	public String getCertNo() {
		return certNo;
	}
	public String getCertType() {
		return certType;
	}
	public String getInsuranceNum() {
		return insuranceNum;
	}
	public String getIsBuyInsurance() {
		return isBuyInsurance;
	}
	public String getPassengerName() {
		return passengerName;
	}
	public String getPassengerType() {
		return passengerType;
	}
	public String getUsedCouponAmount() {
		return usedCouponAmount;
	}
	public void setBackUsedCouponAmount(String backUsedCouponAmount) {
		this.backUsedCouponAmount = backUsedCouponAmount;
	}
	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}
	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	public void setInsuranceNum(String insuranceNum) {
		this.insuranceNum = insuranceNum;
	}
	public void setIsBuyInsurance(String isBuyInsurance) {
		this.isBuyInsurance = isBuyInsurance;
	}
	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}
	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}
	public void setUsedCouponAmount(String usedCouponAmount) {
		this.usedCouponAmount = usedCouponAmount;
	}

}
