/*
 * Mutable record of a start city, an arrival city and a time string, each null until set.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A searched pair of cities, with the time of the search.
 */
public class FlightCityHistory implements Serializable {
	private String startCityName;
	private String arriveCityName;
	/**
	 * The time is text, so ordering entries by it only works if every value shares one sortable
	 * format.
	 */
	private String time;

	public String getStartCityName() {
		return startCityName;
	}

	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}

	public String getArriveCityName() {
		return arriveCityName;
	}

	public void setArriveCityName(String arriveCityName) {
		this.arriveCityName = arriveCityName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
