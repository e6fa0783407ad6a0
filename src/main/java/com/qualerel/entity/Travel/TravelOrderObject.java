/*
 * Serializable summary of one travel order: amount, creation and start dates, contact mobile,
 * order id, status, a flag with its description and a resource description. All of these are kept
 * as strings and are only stored and returned.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelOrderObject implements Serializable{

	/**
	 * The amount is text, so sums or comparisons must parse it and decide how to treat null or
	 * non-numeric values.
	 */
	private String amount;
	/**
	 * Creation and start dates are plain strings in whatever format they were set with, and
	 * nothing here parses or validates them.
	 */
	private String createDate;
	private String linkMobile;
	/**
	 * The flag is kept next to orderFlagDesc, but the two are set separately, so nothing makes the
	 * description match the flag.
	 */
	private String orderFlag;
	private String orderFlagDesc;
	private String orderId;
	private String orderStatus;
	private String resourceDetailDesc;
	private String startDate;
	public String getAmount() {
		return amount;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getLinkMobile() {
		return linkMobile;
	}
	public String getOrderFlag() {
		return orderFlag;
	}
	public String getOrderFlagDesc() {
		return orderFlagDesc;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public String getResourceDetailDesc() {
		return resourceDetailDesc;
	}
	public String getStartDate() {
		return startDate;
	}
	
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}
	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}
	public void setOrderFlagDesc(String orderFlagDesc) {
		this.orderFlagDesc = orderFlagDesc;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setResourceDetailDesc(String resourceDetailDesc) {
		this.resourceDetailDesc = resourceDetailDesc;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	
	
}
