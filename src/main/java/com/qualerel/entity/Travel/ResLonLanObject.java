/*
 * Mutable location record: lat and lon as strings, plus rName, rType and tcId; every field is null
 * until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class ResLonLanObject implements Serializable {
	/**
	 * Coordinates are text, so they must be parsed to numbers before any distance or map use, and
	 * that parsing can fail.
	 */
	private String lat;
	private String lon;
	private String rName;
	private String rType;
	private String tcId;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getrName() {
		return rName;
	}

	public void setrName(String rName) {
		this.rName = rName;
	}

	public String getrType() {
		return rType;
	}

	public void setrType(String rType) {
		this.rType = rType;
	}

	public String getTcId() {
		return tcId;
	}

	public void setTcId(String tcId) {
		this.tcId = tcId;
	}
}
