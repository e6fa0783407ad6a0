/*
 * Serializable bean of eight String fields that together describe one refund condition. Nothing
 * here combines or checks them, so any reading of the rule happens in the calling code.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class RefundRule implements Serializable{
	
	private String advanceDays;           //天数
	private String timeType;			  //是否是小时
	/**
	 * endHour and endMinute are separate strings with no range check, so "25" or "61" would be
	 * stored as given.
	 */
	private String endHour;
	private String endMinute;
	private String chargeType;
	private String charge;
	/**
	 * canRefund and canPartRefund are independent fields, and nothing stops them from holding
	 * values that contradict each other.
	 */
	private String canRefund;
	private String canPartRefund;
	
	public String getAdvanceDays() {
		return advanceDays;
	}
	public String getCanPartRefund() {
		return canPartRefund;
	}
	public String getCanRefund() {
		return canRefund;
	}
	public String getCharge() {
		return charge;
	}
	public String getChargeType() {
		return chargeType;
	}
	public String getEndHour() {
		return endHour;
	}
	public String getEndMinute() {
		return endMinute;
	}
	public String getTimeType() {
		return timeType;
	}
	public void setAdvanceDays(String advanceDays) {
		this.advanceDays = advanceDays;
	}
	public void setCanPartRefund(String canPartRefund) {
		this.canPartRefund = canPartRefund;
	}
	public void setCanRefund(String canRefund) {
		this.canRefund = canRefund;
	}
	public void setCharge(String charge) {
		this.charge = charge;
	}
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}
	public void setEndHour(String endHour) {
		this.endHour = endHour;
	}
	public void setEndMinute(String endMinute) {
		this.endMinute = endMinute;
	}
	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

}
