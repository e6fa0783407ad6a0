/*
 * Carries one group-buy coupon ticket as string fields, each with a getter and a setter, and adds
 * no checks or conversions. Each field is null until its setter runs, and its getter then returns
 * that exact string. It implements Serializable, and because all twelve fields are Strings,
 * default Java serialization of an instance needs no other types.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

public class HotelgbTicketObject implements Serializable {

	private String serialId;
	private String createDate;
	private String groupBuyId;
	private String couponId;
	/**
	 * couponPwd is held and returned as plain text, and it is written out with every other field
	 * whenever the object is serialized.
	 */
	private String couponPwd;
	private String enableStart;
	private String enableEnd;
	/**
	 * usedDate and usedType are independent of isValid and payStatus here, so recording a use
	 * changes neither of those two fields.
	 */
	private String usedDate;
	private String usedType;
	private String payStatus;
	private String isValid;
	private String mobile;


	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponPwd() {
		return couponPwd;
	}

	public void setCouponPwd(String couponPwd) {
		this.couponPwd = couponPwd;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getEnableEnd() {
		return enableEnd;
	}

	public void setEnableEnd(String enableEnd) {
		this.enableEnd = enableEnd;
	}

	public String getEnableStart() {
		return enableStart;
	}

	public void setEnableStart(String enableStart) {
		this.enableStart = enableStart;
	}

	public String getGroupBuyId() {
		return groupBuyId;
	}

	public void setGroupBuyId(String groupBuyId) {
		this.groupBuyId = groupBuyId;
	}

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getUsedDate() {
		return usedDate;
	}

	public void setUsedDate(String usedDate) {
		this.usedDate = usedDate;
	}

	public String getUsedType() {
		return usedType;
	}

	public void setUsedType(String usedType) {
		this.usedType = usedType;
	}

}
