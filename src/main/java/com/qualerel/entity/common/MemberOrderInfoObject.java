/*
 * Mutable order record of eight strings: two ids, type, name, flag, creation and travel times, and
 * total amount. No field is parsed or validated, so each keeps its text form from the reply and
 * starts null until set.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * One order of the member's order collection.
 */
public class MemberOrderInfoObject implements Serializable {
	/**
	 * orderId and orderSerialId are stored independently; setting one never updates the other.
	 */
	private String orderId;
	private String orderSerialId;
	private String orderType;
	private String orderName;
	/**
	 * orderFlag is a string code; this class gives its values no meaning and accepts any text.
	 */
	private String orderFlag;
	private String createTime;
	private String travelTime;
	/**
	 * The amount is text, so sums across orders need parsing: "12.5" and "7.5" give 20.0 only
	 * after Double parsing.
	 */
	private String totalAmount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getTravelTime() {
		return travelTime;
	}

	public void setTravelTime(String travelTime) {
		this.travelTime = travelTime;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
