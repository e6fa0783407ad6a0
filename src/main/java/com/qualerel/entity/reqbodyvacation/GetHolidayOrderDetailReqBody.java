/*
 * Identifies one holiday order for a detail query by member id, order id and order serial id, plus
 * an isRealTimeData value. All four are Strings with plain accessors.
 */
package com.qualerel.entity.reqbodyvacation;

import java.io.Serializable;

public class GetHolidayOrderDetailReqBody implements Serializable {

	/**
	 * This value is a String, not a boolean, so whatever text the caller sets is passed on
	 * unchanged.
	 */
	private String isRealTimeData;
	private String memberId;
	private String orderId;
	private String orderSerialId;

	public String getIsRealTimeData() {
		return isRealTimeData;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setIsRealTimeData(String isRealTimeData) {
		this.isRealTimeData = isRealTimeData;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

}
