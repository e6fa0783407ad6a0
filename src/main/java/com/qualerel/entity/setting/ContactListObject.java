/*
 * Holds one contact record as plain string fields plus a list of CredentialListObject entries, so
 * the whole record can be serialized as one unit. Every scalar field starts null and changes only
 * through its setter; nothing is validated, parsed or derived. The three credential fields here
 * mirror those of CredentialListObject, so a contact can carry one credential directly and any
 * number in the list, and the class keeps no link between the two or between either and
 * defaultCert.
 */
package com.qualerel.entity.setting;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactListObject implements Serializable{
	
	/**
	 * 常用旅客信息
	 */
	private static final long serialVersionUID = 619567937620301559L;
	private String contactId;//常用联系人id（非非编辑时上传的联系人不存在该字段⇑）（T）****
	private String contactType;//联系人类型 0常用联系人 1非常用联系人（T）
	private String memberId;//联系人所属用户id字段⇓（T）****
	private String name;//常用联系人姓名（T） *****
	private String mobile;//联系人手机号（T）
	
	private String credentialType;//证件类型( 1：身份证，
	private String credentialName;//证件名称（T）
	private String credentialNo;//证件号码
	
	private String licenseDate;//座机：$.联系人.证件有效期（T）
	private String gender;//座机：$.联系人.性别（M,F）（T）
	private String birthday;//座机：$.联系人.生日（T）
	private String nation;//座机：$.联系人.国籍（T）
	private String productId;//产品ID
	private String defaultCert;//默认证件ID，用于编辑
	/**
	 * These two field names start with a capital letter, unlike their accessors: bean
	 * introspection sees properties trainCardNo and trainCardName, while tools that read fields
	 * directly see TrainCardNo and TrainCardName.
	 */
	private String TrainCardNo;//联系人的优惠证件号
	private String TrainCardName;//联系人的优惠证件名字
	/**
	 * Starts as an empty list, so the getter returns a non-null list until setCredentialList is
	 * given null.
	 */
	private ArrayList<CredentialListObject> credentialList = new ArrayList<CredentialListObject>();
	public String getBirthday() {
		return birthday;
	}
	public String getContactId() {
		return contactId;
	}
	public String getContactType() {
		return contactType;
	}
	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * contact.
	 */
	public ArrayList<CredentialListObject> getCredentialList() {
		return credentialList;
	}
	public String getCredentialName() {
		return credentialName;
	}
	public String getCredentialNo() {
		return credentialNo;
	}
	public String getCredentialType() {
		return credentialType;
	}
	public String getDefaultCert() {
		return defaultCert;
	}
	public String getGender() {
		return gender;
	}
	public String getLicenseDate() {
		return licenseDate;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public String getNation() {
		return nation;
	}
	public String getProductId() {
		return productId;
	}
	public String getTrainCardName() {
		return TrainCardName;
	}
	public String getTrainCardNo() {
		return TrainCardNo;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	public void setContactType(String contactType) {
		this.contactType = contactType;
	}
	/**
	 * Keeps the given reference rather than a copy; passing null makes later getCredentialList
	 * calls return null.
	 */
	public void setCredentialList(ArrayList<CredentialListObject> credentialList) {
		this.credentialList = credentialList;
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
	public void setDefaultCert(String defaultCert) {
		this.defaultCert = defaultCert;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setLicenseDate(String licenseDate) {
		this.licenseDate = licenseDate;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * No this. is needed here because the parameter differs in case from the field.
	 */
	public void setTrainCardName(String trainCardName) {
		TrainCardName = trainCardName;
	}
	public void setTrainCardNo(String trainCardNo) {
		TrainCardNo = trainCardNo;
	}
	

}
