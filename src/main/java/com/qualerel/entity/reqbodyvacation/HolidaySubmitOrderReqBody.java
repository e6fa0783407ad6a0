/*
 * Assembles the submit-order request for a holiday line: line, activity and member identifiers,
 * contact and customer details, start date, coupon amount, insurance choice, allPersons and a list
 * of HolidayPriceObject entries. The fields are public, so callers can read or write them directly
 * and bypass the accessors, which add no logic of their own. Scalar values are Strings, so counts,
 * amounts and dates travel as text.
 */
package com.qualerel.entity.reqbodyvacation;

import com.qualerel.entity.vacation.HolidayPriceObject;

import java.util.ArrayList;

public class HolidaySubmitOrderReqBody {

	public String activityId;
	public String activityTypeId;
	/**
	 * allPersons is a String, so a count such as "3" is never checked against the number of
	 * entries in prices.
	 */
	public String allPersons;
	public String contactMail;
	/**
	 * The coupon amount is text and is not subtracted from or compared with any price here.
	 */
	public String couponAmount;
	public String customerMobile;
	public String customerName;
	public String isHaveInsurance;
	public String lineId;
	public String memberId;
	public String memberName;
	/**
	 * prices is null until it is set, and a null list and an empty list remain distinct states
	 * that this class does not normalise.
	 */
	public ArrayList<HolidayPriceObject> prices;
	public String startDate;

	public String getActivityId() {
		return activityId;
	}

	public String getActivityTypeId() {
		return activityTypeId;
	}

	public String getAllPersons() {
		return allPersons;
	}

	public String getContactMail() {
		return contactMail;
	}

	public String getCouponAmount() {
		return couponAmount;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public String getCustomerName() {
		return customerName;
	}


	public String getIsHaveInsurance() {
		return isHaveInsurance;
	}


	public String getLineId() {
		return lineId;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	/**
	 * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
	 * this body.
	 */
	public ArrayList<HolidayPriceObject> getPrices() {
		return prices;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityTypeId(String activityTypeId) {
		this.activityTypeId = activityTypeId;
	}

	public void setAllPersons(String allPersons) {
		this.allPersons = allPersons;
	}

	public void setContactMail(String contactMail) {
		this.contactMail = contactMail;
	}

	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}



	public void setIsHaveInsurance(String isHaveInsurance) {
		this.isHaveInsurance = isHaveInsurance;
	}



	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * Keeps the caller's list reference, so later edits to that list also change this body.
	 */
	public void setPrices(ArrayList<HolidayPriceObject> prices) {
		this.prices = prices;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

}
