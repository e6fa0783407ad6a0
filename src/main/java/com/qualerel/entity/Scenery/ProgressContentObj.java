/*
 * Serializable bean of eight String fields describing one progress entry. The setters store values
 * as given and the getters return them, with no validation or conversion.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class ProgressContentObj implements Serializable{
	
	/**
	 * flag and progressFlag are separate fields with no link enforced between them, so setting one
	 * leaves the other unchanged.
	 */
	private String flag;
	private String progressFlag;
	private String billId;
	/**
	 * The amount is held as text, so arithmetic needs parsing by the caller, and forms such as
	 * "12.50" and "12.5" are kept exactly as set.
	 */
	private String orderMoney;
	private String ticketName;
	private String applyTime;
	private String waitVerifyTime;
	private String progressDesc;
	
	public String getApplyTime() {
		return applyTime;
	}
	public String getBillId() {
		return billId;
	}
	public String getFlag() {
		return flag;
	}
	public String getOrderMoney() {
		return orderMoney;
	}
	public String getProgressDesc() {
		return progressDesc;
	}
	public String getProgressFlag() {
		return progressFlag;
	}
	public String getTicketName() {
		return ticketName;
	}
	public String getWaitVerifyTime() {
		return waitVerifyTime;
	}
	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	public void setProgressDesc(String progressDesc) {
		this.progressDesc = progressDesc;
	}
	public void setProgressFlag(String progressFlag) {
		this.progressFlag = progressFlag;
	}
	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}
	public void setWaitVerifyTime(String waitVerifyTime) {
		this.waitVerifyTime = waitVerifyTime;
	}	
	

}
