/*
 * Holds an order ID and a cabin code for a TGQ lookup tied to an existing order, with plain
 * getters and setters.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetTGQOrderReqBody {
	private String  orderId;
	private String  cabinCode;   //舱位代码
	public String getCabinCode() {
		return cabinCode;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setCabinCode(String cabinCode) {
		this.cabinCode = cabinCode;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
}
