/*
 * Holds four text values for one person, with plain accessors. It does not implement Serializable,
 * so it cannot go through standard Java object serialization.
 */
package com.qualerel.entity.resbodyvacation;

public class VisaDealPersonObject {

	private String customerName;
	private String customerCert;
	/**
	 * customerCertNo is stored apart from customerCert, and nothing checks that a number fits its
	 * certificate type.
	 */
	private String customerCertNo;
	private String customerMobile;
	
	public String getCustomerCert() {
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
