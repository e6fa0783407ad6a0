/*
 * Serializable pair of a day label and the description of what is planned for that day.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelPlayDayObject implements Serializable {
	private String day;
	private String playDesc;

	public String getDay() {
		return day;
	}

	public String getPlayDesc() {
		return playDesc;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setPlayDesc(String playDesc) {
		this.playDesc = playDesc;
	}

}
