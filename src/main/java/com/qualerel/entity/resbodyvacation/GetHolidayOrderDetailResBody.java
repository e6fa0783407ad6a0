/*
 * Holds the detail of one order as flat string fields (dates, cities, contact data, amounts, ids
 * and flags) plus five lists: customers, VisaInfoObject entries, payments, payment times and
 * insurance entries. No getter computes anything, and no setter checks or converts its input, so
 * every amount, count and date stays as the text that was set. The class never derives a total
 * from line, insurance or coupon amounts. It keeps no rule linking orderId, orderSerialId and
 * payOrderId.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.vacation.PaymentObject;
import com.qualerel.entity.vacation.PaymentTimesObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHolidayOrderDetailResBody implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the stream version stable, so adding or removing fields does
	 * not by itself break loading of instances serialized earlier. Fields missing from an old
	 * stream come back null, and fields no longer declared are skipped.
	 */
	private static final long serialVersionUID = 1L;
	private String startCity;
	private String lineId;
	private String carStation;
	private String goDate;
	private String backDate;
	private String mainTitle;
	private String payAmount;
	private String orderId;
	/**
	 * The customer, visa, payment and payment-time lists have no initializer, so their getters
	 * return null until a setter runs. Callers must null-check them before iterating, unlike
	 * insuranceList.
	 */
	private ArrayList<VisaDealPersonObject> customerList;
	private ArrayList<VisaInfoObject> visaLineProductEntity;
	private ArrayList<PaymentObject> paymentList;
	private ArrayList<PaymentTimesObject> payTimesList;
	private String createDate;
	private String totalAmount;
	private String personsCount;
	private String contactName;
	private String contactMobile;
	private String orderSerialId;
	private String orderFlag;
	private String categoryPPId;
	private String contactMail;
	private String coupon;
	private String insuranceTotalPrice;
	private String payOrderId;
	/**
	 *是否分批
	 */
	private String ifCanDP;
	private String lineAmount;
	
	
	/**
	 * Starts as an empty ArrayList, so getInsuranceList returns a non-null list unless
	 * setInsuranceList stored null.
	 */
	private ArrayList<VacationInsuranceObject> insuranceList=new ArrayList<VacationInsuranceObject>();

	public String getBackDate() {
		return backDate;
	}

	public String getCarStation() {
		return carStation;
	}

	public String getCategoryPPId() {
		return categoryPPId;
	}

	public String getContactMail() {
		return contactMail;
	}
	public String getContactMobile() {
		return contactMobile;
	}

	public String getContactName() {
		return contactName;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getCreateDate() {
		return createDate;
	}

	/**
	 * Returns the stored list itself, or null if none was set. Edits to the returned list change
	 * this object.
	 */
	public ArrayList<VisaDealPersonObject> getCustomerList() {
		return customerList;
	}

	public String getGoDate() {
		return goDate;
	}

	/**
	 * Returns the flag text unchanged. No value is mapped to a boolean here, and an unset flag
	 * reads as null.
	 */
	public String getIfCanDP() {
		return ifCanDP;
	}

	public ArrayList<VacationInsuranceObject> getInsuranceList() {
		return insuranceList;
	}

	public String getInsuranceTotalPrice() {
		return insuranceTotalPrice;
	}

	public String getLineAmount() {
		return lineAmount;
	}

	public String getLineId() {
		return lineId;
	}

	public String getMainTitle() {
		return mainTitle;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public ArrayList<PaymentTimesObject> getPayTimesList() {
		return payTimesList;
	}

	public ArrayList<PaymentObject> getPaymentList() {
		return paymentList;
	}

	public String getPersonsCount() {
		return personsCount;
	}

	public String getStartCity() {
		return startCity;
	}
	public String getTotalAmount() {
		return totalAmount;
	}

	public ArrayList<VisaInfoObject> getVisaLineProductEntity() {
		return visaLineProductEntity;
	}

	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}

	public void setCarStation(String carStation) {
		this.carStation = carStation;
	}

	public void setCategoryPPId(String categoryPPId) {
		this.categoryPPId = categoryPPId;
	}

	public void setContactMail(String contactMail) {
		this.contactMail = contactMail;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Stores the given reference, so a later change to the caller's list is visible through
	 * getCustomerList.
	 */
	public void setCustomerList(ArrayList<VisaDealPersonObject> customerList) {
		this.customerList = customerList;
	}

	public void setGoDate(String goDate) {
		this.goDate = goDate;
	}

	public void setIfCanDP(String ifCanDP) {
		this.ifCanDP = ifCanDP;
	}

	public void setInsuranceList(ArrayList<VacationInsuranceObject> insuranceList) {
		this.insuranceList = insuranceList;
	}

	public void setInsuranceTotalPrice(String insuranceTotalPrice) {
		this.insuranceTotalPrice = insuranceTotalPrice;
	}

	public void setLineAmount(String lineAmount) {
		this.lineAmount = lineAmount;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	/**
	 * The payment and payment-time lists are set independently. Nothing here keeps their sizes or
	 * element order in step.
	 */
	public void setPayTimesList(ArrayList<PaymentTimesObject> payTimesList) {
		this.payTimesList = payTimesList;
	}

	public void setPaymentList(ArrayList<PaymentObject> paymentList) {
		this.paymentList = paymentList;
	}

	public void setPersonsCount(String personsCount) {
		this.personsCount = personsCount;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	/**
	 * Stores the list reference as given; passing null makes getVisaLineProductEntity return null.
	 */
	public void setVisaLineProductEntity(
			ArrayList<VisaInfoObject> visaLineProductEntity) {
		this.visaLineProductEntity = visaLineProductEntity;
	}
	
}
