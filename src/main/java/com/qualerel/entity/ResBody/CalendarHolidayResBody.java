/*
 * Holds the holidays returned for a calendar request as one ArrayList of HolidayObject entries,
 * set and read through a plain getter and setter.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.common.HolidayObject;

import java.util.ArrayList;

/**
 * calendarHoliday 获取 节假日 body
 * 
 */
public class CalendarHolidayResBody {
	/**
	 * Starts null, because no list is created here, so read it only after the setter has run.
	 */
	private ArrayList<HolidayObject> calendarHolidayList; // 假日

	public ArrayList<HolidayObject> getCalendarHolidayList() {
		return calendarHolidayList;
	}

	public void setCalendarHolidayList(
			ArrayList<HolidayObject> calendarHolidayList) {
		this.calendarHolidayList = calendarHolidayList;
	}
}
