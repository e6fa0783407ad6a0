/*
 * Mutable hotel order record of ten strings: serial id, name, type and its description, stay
 * dates, creation time, currency, total price and the booking mobile. Being Serializable with no
 * declared serialVersionUID, it gets a default one computed from the class shape, so adding or
 * renaming fields can make copies serialized earlier unreadable by Java serialization.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A hotel order kept on the device (non-member orders).
 */
public class OldHotelOrder implements Serializable {
	private String orderSerialId;
	private String orderName;
	private String orderType;
	private String orderTypeDesc;
	/**
	 * comeDate and leaveDate are separate strings with no check that one precedes the other.
	 */
	private String comeDate;
	private String leaveDate;
	private String createTime;
	/**
	 * Currency sits beside priceTotal as its own string; the price text carries no unit itself.
	 */
	private String currency;
	private String priceTotal;
	private String yudingMobile;

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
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

	public String getComeDate() {
		return comeDate;
	}

	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPriceTotal() {
		return priceTotal;
	}

	public void setPriceTotal(String priceTotal) {
		this.priceTotal = priceTotal;
	}

	public String getYudingMobile() {
		return yudingMobile;
	}

	public void setYudingMobile(String yudingMobile) {
		this.yudingMobile = yudingMobile;
	}
}
