/*
 * Describes one cruise order as returned to the client: identifiers, route and dates, contact
 * details, money amounts, and lists of passengers, insurance, downloadable files, instalments and
 * payment methods. Every scalar is text, and nothing here parses or checks amounts and dates. The
 * getters return the stored lists themselves, not copies, so a caller that edits a returned list
 * edits this object. Two of the lists start empty and three start null, and that decides what a
 * reader must guard against.
 */
package com.qualerel.entity.ResBodyCruiseShip;

import com.qualerel.entity.cruiseship.CruiseShipCustomerObject;
import com.qualerel.entity.resbodyvacation.VacationInsuranceObject;
import com.qualerel.entity.vacation.PaymentObject;
import com.qualerel.entity.vacation.PaymentTimesObject;
import com.qualerel.entity.vacation.TipsDownloadObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCruiseShipOrderDetailResBody implements Serializable {

	/**
	 * A fixed serialization id keeps streams readable across compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;
	private String orderId;	//String	订单ID
	private String orderSerialId;	//String	订单流水号
	private String payOrderId;	//String	支付单号
	private String mainTitle;	//String	线路名称
	private String carStation;	//String	出发船站
	private String startCity;	//String	出发地
	private String goDate;	//String	出发日期，格式：yyyy-mm-dd
	private String backDate;	//String	返回日期，格式：yyyy-mm-dd
	/**
	 * coupon, payAmount, totalAmount and lineAmount are all text, so any sum or difference needs
	 * parsing first; the class keeps no relation between them.
	 */
	private String coupon;	//String	优惠券金额
	private String payAmount;	//String	订单支付金额
	/**
	 * A "1"/"0" text flag that only a string compare such as "1".equals(getIfCanDP()) reads; null
	 * reads as not allowed.
	 */
	private String ifCanDP;	//String	是否允许立即支付，1是，0否
	private String totalAmount;	//String	订单总金额
	/**
	 * Uses the same "1"/"0" text convention, and null likewise compares as not "1".
	 */
	private String orderFlag;	//String	是否欧元支付，1是，0否
	private String insuranceTotalPrice;	//String	保险总金额
	private String lineId;	//String	线路编号
	private String lineAmount;	//String	线路价格
	private String contactName;	//String	联系人名称
	private String contactMobile;	//String	联系人电话
	private String contactMail;	//String	联系人email
	private String createDate;	//String	订单创建时间
	/**
	 * A count held as text; Integer.parseInt on it throws NumberFormatException when it is null or
	 * not digits, so a reader that needs a number must handle both cases.
	 */
	private String personsCount;	//String	乘机人数
	private String tipsUrl;	//String	保险跳转地址
														//开发说明：为空的时候不显示
	private ArrayList<CruiseShipCustomerObject> customerList = new ArrayList<CruiseShipCustomerObject>();	//CruiseShipCustomerObject实体对象，见下表	乘客信息列表
														//开发说明：没有乘客的情况下，这个字段为null
	private ArrayList<VacationInsuranceObject> insuranceList = new ArrayList<VacationInsuranceObject>();	//VacationInsuranceObject实体对象，见下表	保险列表
														//开发说明：没有保险的情况下，这个字段为null
	private ArrayList<TipsDownloadObject> tipsDownloadList;	//TipsDownloadObject实体对象，见下表	上传文件列表
														//开发说明：为空的时候不显示，有值根据文件类型及文件上传状态处理
	private ArrayList<PaymentTimesObject> payTimesList;	//PaymentTimesObject实体对象，见下表	分期列表
														//开发说明：这个为支付时的支付内容，在调支付和跳转的时候用
	
	private ArrayList<PaymentObject> paymentList;	//PaymentObject实体对象，见下表	支付方式列表
														//开发说明：这个为支付时的支付内容，在调支付和跳转的时候用
	public String getBackDate() {
		return backDate;
	}

	public String getCarStation() {
		return carStation;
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
	 * The field starts as an empty list, so on a new object this returns a non-null list with no
	 * entries; it returns null after setCustomerList(null). The list returned is the live field.
	 */
	public ArrayList<CruiseShipCustomerObject> getCustomerList() {
		return customerList;
	}

	public String getGoDate() {
		return goDate;
	}

	public String getIfCanDP() {
		return ifCanDP;
	}

	/**
	 * Works like the customer list: it is empty on a new object, becomes null after a setter is
	 * given null, and the returned list is the live field.
	 */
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

	/**
	 * The field has no initializer, so this returns null until setPayTimesList is called; check
	 * for null before iterating.
	 */
	public ArrayList<PaymentTimesObject> getPayTimesList() {
		return payTimesList;
	}

	/**
	 * Also null until set, unlike customerList and insuranceList.
	 */
	public ArrayList<PaymentObject> getPaymentList() {
		return paymentList;
	}

	public String getPersonsCount() {
		return personsCount;
	}

	public String getStartCity() {
		return startCity;
	}

	/**
	 * Null until set, so a reader must handle both null and an empty list.
	 */
	public ArrayList<TipsDownloadObject> getTipsDownloadList() {
		return tipsDownloadList;
	}

	public String getTipsUrl() {
		return tipsUrl;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}

	public void setCarStation(String carStation) {
		this.carStation = carStation;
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
	 * Stores the given reference as is, replacing the initial empty list; passing null leaves the
	 * field null for later readers.
	 */
	public void setCustomerList(ArrayList<CruiseShipCustomerObject> customerList) {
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

	public void setTipsDownloadList(ArrayList<TipsDownloadObject> tipsDownloadList) {
		this.tipsDownloadList = tipsDownloadList;
	}

	public void setTipsUrl(String tipsUrl) {
		this.tipsUrl = tipsUrl;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	
}
