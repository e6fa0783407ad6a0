/*
 * Holds the eleven String fields of one nearby-scenery result as a mutable bean. Callers fill it
 * through the setters and read it through the getters, with no checks, parsing or defaults, so any
 * field never set stays null. Unlike most classes in this package it does not implement
 * Serializable, so Java serialization of it alone fails with NotSerializableException.
 */
package com.qualerel.entity.Scenery;

public class NearLatLonInfo {

	private String sceneryId;
	private String isCanBook;
	private String sceneryName;
	private String sceneryAddress;
	private String pricePerson;
	private String sceneryGrade;
	private String sceneryTel;
	private String sceneryImgPath;
	/**
	 * Held as text with no unit or format enforced, so any conversion to a number is left to the
	 * caller.
	 */
	private String sceneryDistance;
	/**
	 * lon and lat are separate strings that are not range-checked, so a swapped pair passes
	 * through unchanged.
	 */
	private String lon;
	private String lat;

	public String getIsCanBook() {
		return isCanBook;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getPricePerson() {
		return pricePerson;
	}

	public String getSceneryAddress() {
		return sceneryAddress;
	}

	public String getSceneryDistance() {
		return sceneryDistance;
	}

	public String getSceneryGrade() {
		return sceneryGrade;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSceneryImgPath() {
		return sceneryImgPath;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public String getSceneryTel() {
		return sceneryTel;
	}

	public void setIsCanBook(String isCanBook) {
		this.isCanBook = isCanBook;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setPricePerson(String pricePerson) {
		this.pricePerson = pricePerson;
	}

	public void setSceneryAddress(String sceneryAddress) {
		this.sceneryAddress = sceneryAddress;
	}

	public void setSceneryDistance(String sceneryDistance) {
		this.sceneryDistance = sceneryDistance;
	}

	public void setSceneryGrade(String sceneryGrade) {
		this.sceneryGrade = sceneryGrade;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSceneryImgPath(String sceneryImgPath) {
		this.sceneryImgPath = sceneryImgPath;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setSceneryTel(String sceneryTel) {
		this.sceneryTel = sceneryTel;
	}
}
