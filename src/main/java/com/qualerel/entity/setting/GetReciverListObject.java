/*
 * Holds one delivery recipient record for a member as plain strings: contact details, a default
 * flag, and a province, city and district chain in which each level has both an ID and a display
 * name. Each ID and name pair is set independently, so nothing keeps a name in step with its ID; a
 * caller changing one has to change the other. Every field is null until its setter runs, and no
 * value is checked or parsed.
 */
package com.qualerel.entity.setting;

import java.io.Serializable;

public class GetReciverListObject implements Serializable{
	
	private String id;//收件人ID(T)
	private String memberId;//会员ID(T)
	private String reciverName;//收货人姓名
	private String reciverMobileNumber;//收货人手机号码
	/**
	 * Kept as a string rather than a boolean, so callers must compare it against whatever text the
	 * data source uses; null means it was never set.
	 */
	private String isDefault;//是否默认
	private String reciverProvinceId;//收货人省份ID
	private String reciverProvinceName;//收货人省份名称
	private String reciverCityId;//收货人城市ID
	private String reciverCityName;//收货人城市名称
	private String reciverDistrictId;//收货人区县ID
	private String reciverDistrictName;//收货人区县名称
	private String reciverStreetAddress;//收货人街道地址（详细地址）（T）
	/**
	 * Landline number kept as free text, separate from reciverMobileNumber; the two are never
	 * merged or checked against each other.
	 */
	private String phone;//固话(如：0755-88888888)
	private String zCode;//邮编
	public String getId() {
		return id;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getPhone() {
		return phone;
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
	public String getReciverMobileNumber() {
		return reciverMobileNumber;
	}
	public String getReciverName() {
		return reciverName;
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
	/**
	 * Named getzCode and setzCode, so bean introspection maps the pair to a property called zCode,
	 * matching the field.
	 */
	public String getzCode() {
		return zCode;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setPhone(String phone) {
		this.phone = phone;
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
	public void setReciverMobileNumber(String reciverMobileNumber) {
		this.reciverMobileNumber = reciverMobileNumber;
	}
	public void setReciverName(String reciverName) {
		this.reciverName = reciverName;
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
	public void setzCode(String zCode) {
		this.zCode = zCode;
	}
	

}
