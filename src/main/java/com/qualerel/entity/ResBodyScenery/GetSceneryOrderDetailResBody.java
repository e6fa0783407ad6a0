/*
 * Holds the details of one scenery order as plain text fields, each read and written through its
 * own getter and setter pair. Every value, including prices, counts, dates and flags, is kept as a
 * String, so a caller that needs a number, date or boolean must parse it. Nothing is computed,
 * checked or set by default, so any field not given a value reads back as null.
 */
package com.qualerel.entity.ResBodyScenery;

import java.io.Serializable;

/**
 * 景点订单详情
 * 
 *
 **/
public class GetSceneryOrderDetailResBody implements Serializable{
	/**
	 * Fixing the version at 1 lets deserialization accept bytes written by a recompiled copy of
	 * the class, as long as the fields still match; changing it makes earlier serialized instances
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The bookMobile and bookName pair and the travelMobile and travelName pair are separate
	 * fields, so each is set and read on its own with no copying between them.
	 */
	private String bookMobile;
	private String bookName;
	private String createTime;
	private String getTicketWay;
	/**
	 * Stored as text rather than a boolean, so a caller must compare it with the expected string
	 * value instead of testing it directly.
	 */
	private String isCancelEnable;
	private String orderId;
	private String orderSerialId;
	private String orderStatus;
	private String orderType;
	private String orderTypeDesc;
	/**
	 * orderValue, totalPrize and totalAmount are three independent text amounts; the class never
	 * adds them up or checks them against each other or against ticketNum.
	 */
	private String orderValue;
	private String priceTicketRemark;
	private String sceneryId;
	private String sceneryName;
	private String totalPrize;
	private String ticketNum;
	private String ticketType;
	private String travelDate;
	private String totalAmount;
	private String travelMobile;
	private String travelName;
	
	/**
	 * Each getter returns the stored field as it is, with no default value and no conversion.
	 */
	public String getBookMobile() {
		return bookMobile;
	}
	public String getBookName() {
		return bookName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getGetTicketWay() {
		return getTicketWay;
	}
	public String getIsCancelEnable() {
		return isCancelEnable;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getOrderTypeDesc() {
		return orderTypeDesc;
	}
	public String getOrderValue() {
		return orderValue;
	}
	
	public String getPriceTicketRemark() {
		return priceTicketRemark;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public String getTicketNum() {
		return ticketNum;
	}
	public String getTicketType() {
		return ticketType;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public String getTotalPrize() {
		return totalPrize;
	}
	public String getTravelDate() {
		return travelDate;
	}
	public String getTravelMobile() {
		return travelMobile;
	}
	public String getTravelName() {
		return travelName;
	}

	/**
	 * Each setter stores its argument as given, so null and empty strings are accepted and replace
	 * any earlier value.
	 */
	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setGetTicketWay(String getTicketWay) {
		this.getTicketWay = getTicketWay;
	}
	public void setIsCancelEnable(String isCancelEnable) {
		this.isCancelEnable = isCancelEnable;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setOrderTypeDesc(String orderTypeDesc) {
		this.orderTypeDesc = orderTypeDesc;
	}
	public void setOrderValue(String orderValue) {
		this.orderValue = orderValue;
	}
	
	public void setPriceTicketRemark(String priceTicketRemark) {
		this.priceTicketRemark = priceTicketRemark;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setTicketNum(String ticketNum) {
		this.ticketNum = ticketNum;
	}
	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setTotalPrize(String totalPrize) {
		this.totalPrize = totalPrize;
	}
	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}
	public void setTravelMobile(String travelMobile) {
		this.travelMobile = travelMobile;
	}
	public void setTravelName(String travelName) {
		this.travelName = travelName;
	}
	
}
