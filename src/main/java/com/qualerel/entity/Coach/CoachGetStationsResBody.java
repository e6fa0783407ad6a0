/*
 * Wraps the CoachStationObject list returned by a station lookup.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 汽车票返回车站列表     汽车票服务
 */

public class CoachGetStationsResBody implements Serializable {

	/**
	 * Starts empty, so getStationsList gives null only after setStationsList(null).
	 */
	private ArrayList<CoachStationObject> stationsList = new ArrayList<CoachStationObject>();

	public ArrayList<CoachStationObject> getStationsList() {
		return stationsList;
	}

	public void setStationsList(ArrayList<CoachStationObject> stationsList) {
		this.stationsList = stationsList;
	}

}
