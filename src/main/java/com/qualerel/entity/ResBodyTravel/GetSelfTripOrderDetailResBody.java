/*
 * Carries the full detail of one trip order: contact, head counts, dates, amounts, status flags,
 * payments, per-item detail and customers. Every value is a String or ArrayList set and read
 * through accessors with no parsing or checks, so numeric and yes/no fields keep whatever text the
 * caller stored. No field has a default, so each getter returns null until its setter runs, and
 * serialization requires the PayObject, RpDetailObject and CustomerObject elements to be
 * serializable too.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.PayObject;
import com.qualerel.entity.common.CustomerObject;
import com.qualerel.entity.common.RpDetailObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自由行订单详情
 * 
 */
public class GetSelfTripOrderDetailResBody implements Serializable {

	// 联系人电话
	private String contactMobile;
	// 联系人姓名
	private String contractPerson;
	// 联系人性别
	private String contactPersonSex;
	// 成人
	private String allAdults;
	// 儿童
	private String allChilds;
	// 金额
	private String allAmount;
	// 开始时间
	private String startDate;
	// 结束时间
	private String endDate;
	// 支付信息
	private ArrayList<PayObject> payList;
	// 订单状态
	private String orderFlagDesc;
	// 线路ID
	private String lineId;
	// 产品名称
	private String resourceName;
	// 订单ID
	private String orderId;
	// 线路天数
	private String days;
	// 详情信息
	private ArrayList<RpDetailObject> rpDetail;
	// 是否可购买保险
	private String ifCanDP;
	// 是否可取消
	private String ifCanCancel;
	// 总保险价钱
	private String totalDPPrice;
	// 是否可以支付
	private String ifCanPay;
	// 订单生成时间
	private String createDate;
	// 产品描述
	private String resourceDetailDesc;
	// 价格名称
	private String priceName;
	// 产品种类
	private String resourceProductName;
	// 订单编号
	private String orderSerialId;
	// 价格分类
	private String priceFraction;
	// 顾客信息
	private ArrayList<CustomerObject> customerList;

	/**
	 * The counts, amount and prices are kept as text; callers must parse them, and this class does
	 * nothing on empty or non-numeric values.
	 */
	public String getAllAdults() {
		return allAdults;
	}

	public String getAllAmount() {
		return allAmount;
	}

	public String getAllChilds() {
		return allChilds;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public String getContactPersonSex() {
		return contactPersonSex;
	}

	/**
	 * The field and its accessors use contractPerson while the sex accessors use contactPerson, so
	 * both spellings appear in the accessor names.
	 */
	public String getContractPerson() {
		return contractPerson;
	}

	public String getCreateDate() {
		return createDate;
	}

	/**
	 * Same rule as payList: the reference is returned unchanged and is null until set.
	 */
	public ArrayList<CustomerObject> getCustomerList() {
		return customerList;
	}

	public String getDays() {
		return days;
	}

	public String getEndDate() {
		return endDate;
	}

	/**
	 * ifCanCancel, ifCanDP and ifCanPay are strings, not booleans; their accepted values are not
	 * checked here.
	 */
	public String getIfCanCancel() {
		return ifCanCancel;
	}

	public String getIfCanDP() {
		return ifCanDP;
	}

	public String getIfCanPay() {
		return ifCanPay;
	}

	public String getLineId() {
		return lineId;
	}

	public String getOrderFlagDesc() {
		return orderFlagDesc;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * orderSerialId and orderId are separate fields set independently; nothing keeps them
	 * consistent.
	 */
	public String getOrderSerialId() {
		return orderSerialId;
	}

	/**
	 * Returns the stored list itself, or null when unset, so callers must not assume an empty
	 * list.
	 */
	public ArrayList<PayObject> getPayList() {
		return payList;
	}

	public String getPriceFraction() {
		return priceFraction;
	}

	public String getPriceName() {
		return priceName;
	}

	public String getResourceDetailDesc() {
		return resourceDetailDesc;
	}

	public String getResourceName() {
		return resourceName;
	}

	public String getResourceProductName() {
		return resourceProductName;
	}

	public ArrayList<RpDetailObject> getRpDetail() {
		return rpDetail;
	}

	/**
	 * startDate, endDate and createDate are raw strings with no format enforced and no ordering
	 * checked between start and end.
	 */
	public String getStartDate() {
		return startDate;
	}

	public String getTotalDPPrice() {
		return totalDPPrice;
	}

	public void setAllAdults(String allAdults) {
		this.allAdults = allAdults;
	}

	public void setAllAmount(String allAmount) {
		this.allAmount = allAmount;
	}

	public void setAllChilds(String allChilds) {
		this.allChilds = allChilds;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public void setContactPersonSex(String contactPersonSex) {
		this.contactPersonSex = contactPersonSex;
	}

	public void setContractPerson(String contractPerson) {
		this.contractPerson = contractPerson;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCustomerList(ArrayList<CustomerObject> customerList) {
		this.customerList = customerList;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setIfCanCancel(String ifCanCancel) {
		this.ifCanCancel = ifCanCancel;
	}

	public void setIfCanDP(String ifCanDP) {
		this.ifCanDP = ifCanDP;
	}

	public void setIfCanPay(String ifCanPay) {
		this.ifCanPay = ifCanPay;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setOrderFlagDesc(String orderFlagDesc) {
		this.orderFlagDesc = orderFlagDesc;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	/**
	 * Keeps the caller's list reference, so later changes by the caller show through getPayList.
	 */
	public void setPayList(ArrayList<PayObject> payList) {
		this.payList = payList;
	}

	public void setPriceFraction(String priceFraction) {
		this.priceFraction = priceFraction;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}

	public void setResourceDetailDesc(String resourceDetailDesc) {
		this.resourceDetailDesc = resourceDetailDesc;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public void setResourceProductName(String resourceProductName) {
		this.resourceProductName = resourceProductName;
	}

	public void setRpDetail(ArrayList<RpDetailObject> rpDetail) {
		this.rpDetail = rpDetail;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Stores the text as given; it is not compared with allAmount or derived from rpDetail.
	 */
	public void setTotalDPPrice(String totalDPPrice) {
		this.totalDPPrice = totalDPPrice;
	}

}
