/*
 * Holds a changed passenger entry for updatecontact: the same fields an added contact carries,
 * plus contactId. contactType, name, gender, birthday, credentialType and credentialNo have
 * getters; memberId, contactId, firstname, lastname, national and productId can only be set.
 */
package com.qualerel.entity.ReqBody;

/**
 * Request of updatecontact: the passenger contactId with its new values.
 */
public class UpdateContactReqBody {
	/**
	 * Nothing here checks the values, and any field never set stays null.
	 */
	private String memberId;
	/**
	 * contactId has no getter, so code holding this object cannot read which contact it targets.
	 */
	private String contactId;
	private String contactType;
	private String name;
	/**
	 * firstname and lastname are stored separately from name; setting one does not fill the
	 * others.
	 */
	private String firstname;
	private String lastname;
	private String gender;
	private String birthday;
	private String credentialType;
	private String credentialNo;
	private String national;
	private String productId;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	/**
	 * Each getter returns exactly what its setter stored.
	 */
	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCredentialType() {
		return credentialType;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	public String getCredentialNo() {
		return credentialNo;
	}

	public void setCredentialNo(String credentialNo) {
		this.credentialNo = credentialNo;
	}

	public void setNational(String national) {
		this.national = national;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
