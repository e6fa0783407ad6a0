package com.qualerel.entity.setting;

import java.io.Serializable;

/**
 * A county/district of the address pickers (GetCountyListByCityId).
 */
public class CountryObject implements Serializable {
	private String countyId;
	private String countyName;

	public String getCountyId() {
		return countyId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

	public String getCountyName() {
		return countyName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}
}
