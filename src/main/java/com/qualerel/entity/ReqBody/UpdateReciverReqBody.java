/*
 * Mutable holder for a receiver address update: thirteen string fields, each read and written only
 * through its own getter and setter, with no validation, defaults or cross-field checks, so any
 * field left unset stays null. Unlike AddRecieverReqBody it is not Serializable, and it has
 * reciverId but no phone.
 */
package com.qualerel.entity.ReqBody;

public class UpdateReciverReqBody {
	/**
	 * Kept as a String rather than a boolean, so whatever text the caller puts here passes through
	 * unchanged, and null is possible.
	 */
	private String isDefault;
	private String memberId;
	/**
	 * Province, city and district are each stored as a separate id and name; setting one never
	 * updates the other, so callers must keep each pair matching.
	 */
	private String reciverCityId;
	private String reciverCityName;
	private String reciverDistrictId;
	private String reciverDistrictName;
	/**
	 * The only field here with no counterpart in AddRecieverReqBody, which otherwise shares these
	 * receiver fields.
	 */
	private String reciverId;
	private String reciverMobileNumber;
	private String reciverName;
	private String reciverPostCode;
	private String reciverProvinceId;
	private String reciverProvinceName;
	private String reciverStreetAddress;
	public String getIsDefault() {
		return isDefault;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getReciverCityId() {
		return reciverCityId;
	}
	public String getReciverCityName() {
		return reciverCityName;
	}
	public String getReciverDistrictId() {
		return reciverDistrictId;
	}
	public String getReciverDistrictName() {
		return reciverDistrictName;
	}
	public String getReciverId() {
		return reciverId;
	}
	public String getReciverMobileNumber() {
		return reciverMobileNumber;
	}
	public String getReciverName() {
		return reciverName;
	}
	public String getReciverPostCode() {
		return reciverPostCode;
	}
	public String getReciverProvinceId() {
		return reciverProvinceId;
	}
	public String getReciverProvinceName() {
		return reciverProvinceName;
	}
	public String getReciverStreetAddress() {
		return reciverStreetAddress;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setReciverCityId(String reciverCityId) {
		this.reciverCityId = reciverCityId;
	}
	public void setReciverCityName(String reciverCityName) {
		this.reciverCityName = reciverCityName;
	}
	public void setReciverDistrictId(String reciverDistrictId) {
		this.reciverDistrictId = reciverDistrictId;
	}
	public void setReciverDistrictName(String reciverDistrictName) {
		this.reciverDistrictName = reciverDistrictName;
	}
	public void setReciverId(String reciverId) {
		this.reciverId = reciverId;
	}
	public void setReciverMobileNumber(String reciverMobileNumber) {
		this.reciverMobileNumber = reciverMobileNumber;
	}
	public void setReciverName(String reciverName) {
		this.reciverName = reciverName;
	}
	public void setReciverPostCode(String reciverPostCode) {
		this.reciverPostCode = reciverPostCode;
	}
	public void setReciverProvinceId(String reciverProvinceId) {
		this.reciverProvinceId = reciverProvinceId;
	}
	public void setReciverProvinceName(String reciverProvinceName) {
		this.reciverProvinceName = reciverProvinceName;
	}
	public void setReciverStreetAddress(String reciverStreetAddress) {
		this.reciverStreetAddress = reciverStreetAddress;
	}

	
}
