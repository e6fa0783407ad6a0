/*
 * Mutable date and name pair; both are strings, so callers compare dates as text or parse them,
 * since nothing here does either.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A public holiday: its date (yyyy-MM-dd) and name.
 */
public class HolidayObject implements Serializable {
	private String holidayDate;
	private String holidayName;

	public String getHolidayDate() {
		return holidayDate;
	}

	public void setHolidayDate(String holidayDate) {
		this.holidayDate = holidayDate;
	}

	public String getHolidayName() {
		return holidayName;
	}

	public void setHolidayName(String holidayName) {
		this.holidayName = holidayName;
	}
}
