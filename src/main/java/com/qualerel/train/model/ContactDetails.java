/*
 * Holds a receiver's contact and postal details as plain strings: each setter stores its value as
 * given and each getter returns it, with no checks, defaults or links between fields, so any field
 * reads null until set.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * A mail address for invoices and tickets.
 */
public class ContactDetails implements Serializable {
	/**
	 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding,
	 * removing or retyping a field here can stop earlier serialized copies from being read back.
	 */
	private String receiverId;
	private String receiverName;
	private String receiverMobile;
	/**
	 * userName and mobile are kept apart from receiverName and receiverMobile; setting one pair
	 * never fills in the other.
	 */
	private String userName;
	private String mobile;
	/**
	 * Each region is stored as a name and an id set independently, so a maintainer changing one
	 * must set its partner too or the two can disagree.
	 */
	private String province;
	private String provinceId;
	private String city;
	private String cityId;
	private String district;
	private String districtId;
	private String address;
	/**
	 * postCode and zip are separate fields, and nothing here copies one into the other.
	 */
	private String postCode;
	private String zip;

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverMobile() {
		return receiverMobile;
	}

	public void setReceiverMobile(String receiverMobile) {
		this.receiverMobile = receiverMobile;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrictId() {
		return districtId;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
