/*
 * Carries an int type code with a member id, an order id and serial number, a title and a url, in
 * a serializable bean whose fields stay null, or 0 for the type, until a setter is called.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * A pending in-app link action (login first, then go on): its kind, order and member, title and address.
 */
public class PassengerInfo implements Serializable {
	/**
	 * An int rather than text, so an unset type reads as 0.
	 */
	private int type;
	private String memberId;
	private String orderId;
	private String orderSerialId;
	private String title;
	private String url;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
