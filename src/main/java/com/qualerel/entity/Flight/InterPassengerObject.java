/*
 * Holds the eight identity fields of one international-order passenger: names, gender, birthday,
 * national, the credential type and number, and passType. Each field has a plain getter and
 * setter.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * A passenger of an international order.
 */
public class InterPassengerObject implements Serializable {

	/**
	 * Every field is an unparsed string with no checks, and each getter returns null until its
	 * setter has run.
	 */
	private String firstName;
	private String lastName;
	private String gender;
	private String birthday;
	private String national;
	private String certType;
	private String certNum;
	/**
	 * passType is stored exactly as given; nothing here limits it to a fixed set of values.
	 */
	private String passType;

	public String getFirstName() {
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getGender() {
		return gender;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getNational() {
		return national;
	}
	public String getCertType() {
		return certType;
	}
	public String getCertNum() {
		return certNum;
	}
	public String getPassType() {
		return passType;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setNational(String national) {
		this.national = national;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	public void setCertNum(String certNum) {
		this.certNum = certNum;
	}
	public void setPassType(String passType) {
		this.passType = passType;
	}
}
