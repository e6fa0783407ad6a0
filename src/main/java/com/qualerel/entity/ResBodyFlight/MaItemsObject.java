/*
 * Records one item as ten strings: an amount and a balance, begin, end and creation times, a
 * coupon number, an order id, a project number, a remark and a use cause.
 */
package com.qualerel.entity.ResBodyFlight;

public class MaItemsObject {
	
	/**
	 * amount and balance are text, so neither is parsed as a number here or checked against the
	 * other.
	 */
	private String amount;
	private String balance;
	/**
	 * The three time fields are unchecked strings. endTime can come before beginTime without
	 * complaint, and the date format is whatever the supplied data uses.
	 */
	private String beginTime;
	private String couponNO;
	private String createTime;
	private String endTime;
	/**
	 * orderId refers to an order only by its string value; no object reference to an order is
	 * held.
	 */
	private String orderId;
	private String projectNumber;
	private String remark;
	private String useCause;
	
	public String getAmount() {
		return amount;
	}
	
	public String getBalance() {
		return balance;
	}
	
	public String getBeginTime() {
		return beginTime;
	}
	
	public String getCouponNO() {
		return couponNO;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public String getOrderId() {
		return orderId;
	}
	
	public String getProjectNumber() {
		return projectNumber;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public String getUseCause() {
		return useCause;
	}
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public void setBalance(String balance) {
		this.balance = balance;
	}
	
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	
	public void setCouponNO(String couponNO) {
		this.couponNO = couponNO;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public void setProjectNumber(String projectNumber) {
		this.projectNumber = projectNumber;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public void setUseCause(String useCause) {
		this.useCause = useCause;
	}
	
	
	
	
}
