/*
 * Collects the inputs for adding an order requirement: departure city, destination, line id,
 * member id and the customer's name and mobile. Each field is a String that stays null until its
 * setter runs, and the setters copy the argument without validation.
 */
package com.qualerel.entity.reqbodyvacation;

import java.io.Serializable;

public class AddOrderRequireReqBody implements Serializable {

	private String beginCity;
	private String customerMobile;
	private String customerName;
	private String destination;
	/**
	 * lineId is kept as opaque text, and its format is not checked here.
	 */
	private String lineId;
	private String memberId;

	public String getBeginCity() {
		return beginCity;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDestination() {
		return destination;
	}

	public String getLineId() {
		return lineId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setBeginCity(String beginCity) {
		this.beginCity = beginCity;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

}
