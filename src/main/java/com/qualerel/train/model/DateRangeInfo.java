package com.qualerel.train.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The self-guided trip search bundle ("TravelSearchBundle"), named after its first use as a date
 * range. Its fields carry: startTime the keyword, startDate the title or search hint, endTime the
 * city id, endDate the city name, weekday the label id, note the resource id and dayOffset the
 * resource type (-1 when unset); calendar is the booking date.
 */
public class DateRangeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String startTime;
	private String startDate;
	private String endTime;
	private String endDate;
	private String weekday;
	private String note;
	private int dayOffset = -1;
	private Calendar calendar;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getWeekday() {
		return weekday;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public String getNote() {
		return note;
	}

	public int getDayOffset() {
		return dayOffset;
	}

	public Calendar getCalendar() {
		return calendar;
	}
}
