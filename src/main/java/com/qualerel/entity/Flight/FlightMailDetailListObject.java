/*
 * Carries an order's id and serial number as unchecked strings; unlike most of the neighbouring
 * beans, it does not implement Serializable.
 */
package com.qualerel.entity.Flight;

public class FlightMailDetailListObject {
	
	private String orderId;//订单id
	private String orderSerialid;//订单号
	public String getOrderId() {
		return orderId;
	}
	public String getOrderSerialid() {
		return orderSerialid;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderSerialid(String orderSerialid) {
		this.orderSerialid = orderSerialid;
	}
	

}
