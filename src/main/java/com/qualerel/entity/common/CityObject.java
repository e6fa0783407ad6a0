/*
 * Mutable id and name pair; both strings start null, and nothing ties the name to the id when
 * either is changed.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A city of a province list.
 */
public class CityObject implements Serializable {
	private String cityId;
	private String cityName;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
