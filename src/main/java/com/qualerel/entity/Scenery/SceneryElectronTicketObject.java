/*
 * Serializable bean of ten String fields for one ticket record that ties a scenery, an order and a
 * member together by their ids. It only holds them, with no lookup, validation or conversion.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SceneryElectronTicketObject implements Serializable {

	/**
	 * isEnter and isSubmit are text rather than booleans, and null means the value was never set.
	 */
	private String isEnter;
	/**
	 * date is a plain string, so its format is whatever the setter received, and nothing here
	 * parses it.
	 */
	private String date;
	private String sceneryId;
	private String sceneryName;
	private String orderId;
	private String price;
	/**
	 * mobile and shortNumber are stored as strings, which keeps any leading zeros that a numeric
	 * type would drop.
	 */
	private String mobile;
	private String shortNumber;
	private String isSubmit;
	private String memberId;

	public String getDate() {
		return date;
	}

	public String getIsEnter() {
		return isEnter;
	}

	public String getIsSubmit() {
		return isSubmit;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPrice() {
		return price;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public String getShortNumber() {
		return shortNumber;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIsEnter(String isEnter) {
		this.isEnter = isEnter;
	}

	public void setIsSubmit(String isSubmit) {
		this.isSubmit = isSubmit;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setShortNumber(String shortNumber) {
		this.shortNumber = shortNumber;
	}

}
