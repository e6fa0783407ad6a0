/*
 * Mutable pair of city names; both start null until set, so readers must allow a missing start or
 * end city.
 */
package com.qualerel.entity.Train;

import java.io.Serializable;

/**
 * A searched pair of train cities.
 */
public class TrainHistoryObject implements Serializable {
	private String startCity;
	private String endCity;

	public String getStartCity() {
		return startCity;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public String getEndCity() {
		return endCity;
	}

	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}
}
