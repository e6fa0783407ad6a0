/*
 * Holds six strings for one international fare: advance sale date, travel date restriction,
 * no-show, rebooking and refund remarks, plus applyDiscription. Each is set and read unchanged,
 * and no date parsing happens here.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 国际 VO
 * 
 *
 */
public class FlightInterTGQObject implements Serializable{

	
	/**
	 * advanceSaleDate and goDateRestrict are plain strings, so any date check must parse them
	 * first. An unset field stays null.
	 */
	private String advanceSaleDate;
	private String applyDiscription; //印航BT舱位申报价 不显示退改签
	private String goDateRestrict;
	private String noshowRemark;
	private String rebooking;
	private String refundRemark;
	public String getAdvanceSaleDate() {
		return advanceSaleDate;
	}
	public String getApplyDiscription() {
		return applyDiscription;
	}
	public String getGoDateRestrict() {
		return goDateRestrict;
	}
	public String getNoshowRemark() {
		return noshowRemark;
	}
	public String getRebooking() {
		return rebooking;
	}
	public String getRefundRemark() {
		return refundRemark;
	}
	public void setAdvanceSaleDate(String advanceSaleDate) {
		this.advanceSaleDate = advanceSaleDate;
	}
	public void setApplyDiscription(String applyDiscription) {
		this.applyDiscription = applyDiscription;
	}
	public void setGoDateRestrict(String goDateRestrict) {
		this.goDateRestrict = goDateRestrict;
	}
	public void setNoshowRemark(String noshowRemark) {
		this.noshowRemark = noshowRemark;
	}
	public void setRebooking(String rebooking) {
		this.rebooking = rebooking;
	}
	public void setRefundRemark(String refundRemark) {
		this.refundRemark = refundRemark;
	}
	
	
	
}
