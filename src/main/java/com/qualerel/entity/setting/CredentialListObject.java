/*
 * Holds one credential as three unchecked strings, each null until set. ContactListObject keeps a
 * list of these next to its own copy of the same three fields, and being Serializable lets that
 * list be serialized with the contact.
 */
package com.qualerel.entity.setting;

import java.io.Serializable;

public class CredentialListObject implements Serializable{

	private String credentialType;//证件类型( 1：身份证，
	private String credentialName;//证件名称（T）
	private String credentialNo;//证件号码
	
	public String getCredentialName() {
		return credentialName;
	}
	public String getCredentialNo() {
		return credentialNo;
	}
	public String getCredentialType() {
		return credentialType;
	}
	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}
	public void setCredentialNo(String credentialNo) {
		this.credentialNo = credentialNo;
	}
	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}
}
