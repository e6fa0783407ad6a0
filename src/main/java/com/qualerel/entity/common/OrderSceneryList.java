/*
 * Mutable scenery order row of eleven strings: serial id, sceneryId and name, order type and
 * description, status, travel date, creation time, total amount, booking mobile and isQrCode.
 * Nothing is parsed, so each value keeps its text form and stays null until set.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A scenery order in a list (also kept on the device for non-members).
 */
public class OrderSceneryList implements Serializable {
	private String orderSerialId;
	private String sceneryId;
	private String sceneryName;
	/**
	 * orderType and orderStatus are separate strings; nothing here keeps them consistent, and
	 * orderTypeDesc is free text beside orderType.
	 */
	private String orderType;
	private String orderTypeDesc;
	private String orderStatus;
	private String travelDate;
	private String createTime;
	/**
	 * totalAmount is text; parse before adding, since "9" and "1" joined as strings give "91".
	 */
	private String totalAmount;
	private String bookMobile;
	/**
	 * isQrCode is text, not a boolean, so callers test its string value; an unset value reads as
	 * null.
	 */
	private String isQrCode;

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderTypeDesc() {
		return orderTypeDesc;
	}

	public void setOrderTypeDesc(String orderTypeDesc) {
		this.orderTypeDesc = orderTypeDesc;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getBookMobile() {
		return bookMobile;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public String getIsQrCode() {
		return isQrCode;
	}

	public void setIsQrCode(String isQrCode) {
		this.isQrCode = isQrCode;
	}
}
