/*
 * Holds the data for one flash-sale price: the start and end of the offer, the current time, an
 * end time for desk work, total and used stock, and the sale id. Each value is kept as a String
 * and passed through unchanged by its getter and setter.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SecKillPriceObject implements Serializable {

	public String getActionEndTime() {
		return actionEndTime;
	}

	public void setActionEndTime(String actionEndTime) {
		this.actionEndTime = actionEndTime;
	}

	public String getActionStartTime() {
		return actionStartTime;
	}

	public void setActionStartTime(String actionStartTime) {
		this.actionStartTime = actionStartTime;
	}

	public String getEndDeskWork() {
		return endDeskWork;
	}

	public void setEndDeskWork(String endDeskWork) {
		this.endDeskWork = endDeskWork;
	}

	/**
	 * The times and the two stock counts are never parsed or compared here. Checking nowTime
	 * against the offer window, or used stock against total, has to happen wherever these objects
	 * are read.
	 */
	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getUseNum() {
		return useNum;
	}

	public void setUseNum(String useNum) {
		this.useNum = useNum;
	}

	/**
	 * The accessor name keeps the field's lowercase s after get/set, so it matches sKId exactly.
	 */
	public String getsKId() {
		return sKId;
	}

	public void setsKId(String sKId) {
		this.sKId = sKId;
	}

	//特价开始生效时间
	private String actionStartTime;
	//特价生效结束时间
	private String actionEndTime;
	//当前时间
	private String nowTime;
	//底下工作结束时间
	private String endDeskWork;
	//特价总库存
	private String totalNum;
	//已用特价库存
	private String useNum;
	//特价ID
	private String sKId;
	

}
