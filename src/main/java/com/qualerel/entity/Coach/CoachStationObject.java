/*
 * One station record as plain strings: id, name, address, city, contact phone and an intro text,
 * each set and read unchanged. CoachGetStationsResBody holds a list of these, and no field is
 * checked or derived.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 票务点或车站    汽车票
 */

public class CoachStationObject implements Serializable {

	private String contact; // 车站联系电话
	private String stnId;
	private String stnName;
	private String stnAddress;
	private String city;
	/**
	 * Intro holds free text with no length or format rule here.
	 */
	private String intro;

	public String getCity() {
		return city;
	}

	public String getContact() {
		return contact;
	}

	public String getIntro() {
		return intro;
	}

	public String getStnAddress() {
		return stnAddress;
	}

	public String getStnId() {
		return stnId;
	}

	public String getStnName() {
		return stnName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setStnAddress(String stnAddress) {
		this.stnAddress = stnAddress;
	}

	public void setStnId(String stnId) {
		this.stnId = stnId;
	}

	public void setStnName(String stnName) {
		this.stnName = stnName;
	}

}
