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

	public String getCountyName() {
		return countyName;
	}
}
