/*
 * Holds one orderSerialId string, null until its setter runs.
 */
package com.qualerel.entity.ResBodyHotel;

public class HotelGroupBuySubmitOrderResBody {
	private String orderSerialId;

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	
}
