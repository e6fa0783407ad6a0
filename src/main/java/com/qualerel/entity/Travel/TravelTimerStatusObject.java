/*
 * Mutable timer state: a pId, an int status, separate hour, min and sec values, a lastTime int
 * array, and a title with an int color.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelTimerStatusObject implements Serializable {
	private String pId;
	/**
	 * Primitive ints default to 0 rather than null, so an unset status, time part or color reads
	 * as zero.
	 */
	private int status;
	private int hour;
	private int min;
	private int sec;
	/**
	 * The array is stored and returned by reference with no copy, so changes made through either
	 * side show in this object.
	 */
	private int[] lastTime;
	private String title;
	private int titleColor;

	public String getpId() {
		return pId;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getSec() {
		return sec;
	}

	public void setSec(int sec) {
		this.sec = sec;
	}

	public int[] getLastTime() {
		return lastTime;
	}

	public void setLastTime(int[] lastTime) {
		this.lastTime = lastTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
}
