/*
 * Describes one show at a scenic spot: its begin and end times, a reminder note about when to
 * attend, its id and a reference time description. All five values are plain strings set and read
 * through accessors.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class ShowListObject implements Serializable {

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}


	/**
	 * The end time is stored as given; nothing here checks that it comes after beginTime.
	 */
	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getRemindDesc() {
		return remindDesc;
	}

	public void setRemindDesc(String remindDesc) {
		this.remindDesc = remindDesc;
	}

	public String getShowId() {
		return showId;
	}

	public void setShowId(String showId) {
		this.showId = showId;
	}

	public String getTimeDesc() {
		return timeDesc;
	}

	public void setTimeDesc(String timeDesc) {
		this.timeDesc = timeDesc;
	}

	//表演开始时间
	private String beginTime;		
	//表演结束时间
	private String endTime;		
	//参加时间提示备注
	private String remindDesc;		
	//表演ID
	private String showId;		
	//参考时间
	private String timeDesc;		
	
}
