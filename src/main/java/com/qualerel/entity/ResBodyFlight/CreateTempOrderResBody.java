/*
 * Holds the reply after creating temporary flight orders: a serial number for the outbound leg,
 * one for the return leg, a booking GUID and a result message. Each is plain text, stored and
 * returned unchanged.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 创建临时订单返回数据
 *
 */
public class CreateTempOrderResBody implements Serializable {
	/**
	 * Null unless set; nothing here requires it to be present together with orderSerialId.
	 */
	private String backOrderSerialId;	// String	返程临时订单号	
	private String bookGuid;	// String	预定用GUID、国际订单用
	private String orderSerialId;	// String	去程临时订单号	
	private String result;	// String	处理结果信息	
	public String getBackOrderSerialId() {
		return backOrderSerialId;
	}
	public String getBookGuid() {
		return bookGuid;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getResult() {
		return result;
	}
	public void setBackOrderSerialId(String backOrderSerialId) {
		this.backOrderSerialId = backOrderSerialId;
	}
	public void setBookGuid(String bookGuid) {
		this.bookGuid = bookGuid;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	
}
