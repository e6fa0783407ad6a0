/*
 * Carries one cruise passenger's certificate type, certificate number, mobile number and name as
 * four String properties with plain getters and setters. Every field starts as null, and each
 * setter stores its argument unchanged, with no validation or trimming. Implementing Serializable
 * lets instances pass through Java object serialization.
 */
package com.qualerel.entity.cruiseship;

import java.io.Serializable;

/**
 * 邮轮乘客实体
 * */
public class CruiseShipCustomerObject implements Serializable{
	/** 乘客证件类型 */
	private String customerCert;
	/** 乘客证件号 */
	private String customerCertNo;
	/** 乘客手机号 */
	private String customerMobile;
	/** 乘客姓名 */
	private String customerName;


	/******************** Getter Method *********************/
	public String getCustomerCert() {
		// The certificate type is free text, and nothing here checks it against the certificate
		// number's format.
		return customerCert;
	}

	public String getCustomerCertNo() {
		return customerCertNo;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public String getCustomerName() {
		return customerName;
	}

	/******************** Setter Method *********************/
	public void setCustomerCert(String customerCert) {
		this.customerCert = customerCert;
	}

	public void setCustomerCertNo(String customerCertNo) {
		this.customerCertNo = customerCertNo;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
}
