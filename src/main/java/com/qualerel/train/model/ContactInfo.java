/*
 * Serializable holder of one contact's first and last name, phone, email and ID card number. Each
 * is a plain string that starts empty, so getters return "" rather than null until a setter runs.
 */
package com.qualerel.train.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {
	private String firstName = "";
	private String lastName = "";
	private String phone = "";
	private String email = "";
	private String idCard = "";

	public String getIdCard() {
		return this.idCard;
	}

	/**
	 * Stores the reference as given; a null argument is accepted and then returned by getIdCard.
	 */
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
