/*
 * Mutable record of a name, a mobile number and a certificate number, all plain strings stored
 * without any format check and null until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class PassengerObject implements Serializable {
	private String name;
	private String mobile;
	private String certNo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
}
