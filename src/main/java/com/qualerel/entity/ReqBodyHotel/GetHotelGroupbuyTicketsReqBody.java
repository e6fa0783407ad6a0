/*
 * Looks up group-buy tickets by order serial id and two creation-time fields; it is Serializable
 * and every field is a String.
 */
package com.qualerel.entity.ReqBodyHotel;

import java.io.Serializable;

public class GetHotelGroupbuyTicketsReqBody implements Serializable {

	/**
	 * All three fields begin with a capital letter while the accessors are named getCreateTimeE
	 * and so on, so field and property names differ in case.
	 */
	private String CreateTimeE;
	private String CreateTimeF;
	private String OrderSerialId;

	public String getCreateTimeE() {
		return this.CreateTimeE;
	}

	public String getCreateTimeF() {
		return this.CreateTimeF;
	}

	public String getOrderSerialId() {
		return this.OrderSerialId;
	}

	public void setCreateTimeE(String createTimeE) {
		this.CreateTimeE = createTimeE;
	}

	public void setCreateTimeF(String createTimeF) {
		this.CreateTimeF = createTimeF;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.OrderSerialId = orderSerialId;
	}
}
