/*
 * Serializable bean for one city and its province, identified by cityId alone. equals and hashCode
 * both use only that field, so two instances that differ only in names or count are equal.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SceneryCityObject implements Serializable {

	private String cityId;
	private String cityName;
	private String cityPY;
	private String cityPYS;
	private String proId;
	private String proName;
	private String proPY;
	private String proPYS;
	private String count;

	/**
	 * Accepts any SceneryCityObject, subclasses included. equals is called on the other object's
	 * cityId, so a null there throws NullPointerException. Example: cityId "5" against "5" gives
	 * true whatever the cityName.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof SceneryCityObject) {
			return ((SceneryCityObject) o).getCityId().equals(cityId);
		} else {
			return false;
		}
	}

	/**
	 * Matches equals by hashing only cityId, with 0 for null. A HashSet therefore keeps the first
	 * of two objects with cityId "5" and rejects the second.
	 */
	@Override
	public int hashCode() {
		return cityId == null ? 0 : cityId.hashCode();
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityPY() {
		return cityPY;
	}

	public String getCityPYS() {
		return cityPYS;
	}

	public String getCount() {
		return count;
	}

	public String getProId() {
		return proId;
	}

	public String getProName() {
		return proName;
	}

	public String getProPY() {
		return proPY;
	}

	public String getProPYS() {
		return proPYS;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCityPY(String cityPY) {
		this.cityPY = cityPY;
	}

	public void setCityPYS(String cityPYS) {
		this.cityPYS = cityPYS;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public void setProPY(String proPY) {
		this.proPY = proPY;
	}

	public void setProPYS(String proPYS) {
		this.proPYS = proPYS;
	}

}
