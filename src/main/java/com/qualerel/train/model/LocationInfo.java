/*
 * Serializable record of a place and trip: coordinates, name, province, district, address, from
 * and to cities, and a date string. Latitude and longitude are copied from ToastUtil's static
 * values when an instance is created and have no setters, so they stay fixed afterwards.
 */
package com.qualerel.train.model;

import com.qualerel.util.ToastUtil;

import java.io.Serializable;

public class LocationInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while this number is unchanged.
	 */
	private static final long serialVersionUID = 8581812373328096728L;
	private double latitude = ToastUtil.latitude;
	private double longitude = ToastUtil.longitude;
	/**
	 * name, province, district and address start as null, unlike the city and date strings, which
	 * start empty.
	 */
	private String name;
	private String fromCity = "";
	private String toCity = "";
	private String date = "";
	private String province;
	private String district;
	private String address;

	public void setName(String name) {
		this.name = name;
	}

	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince() {
		return this.province;
	}

	public String getDistrict() {
		return this.district;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public String getName() {
		return this.name;
	}

	public String getFromCity() {
		return this.fromCity;
	}

	public String getToCity() {
		return this.toCity;
	}

	public String getDate() {
		return this.date;
	}

	public String getAddress() {
		return this.address;
	}
}
