/*
 * Holds one group-buy order's details as plain strings, each with a getter and setter, and does no
 * parsing, checking or deriving of values. Every field starts null and keeps exactly the string
 * its setter was given, price and couponCount included, so any arithmetic or date comparison is
 * left to the caller after parsing. The class is Serializable, and since every field is a String,
 * default Java serialization needs no other types.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

public class HotelgbOrderObject implements Serializable {
	private String serial;
	private String hotelName;
	private String price;
	private String hotelId;
	private String groupBuyId;
	private String orderStatus;
	/**
	 * orderStatusDesc is stored apart from orderStatus, and setting one never updates the other,
	 * so a caller who changes the status keeps the two in step only by setting both.
	 */
	private String orderStatusDesc ; 
	private String policyId ; // 团购产品模版ID
	private String couponCount ; // 购买的优惠券数量
	/**
	 * The coupon begin and end times are free-form strings; nothing here checks that the begin
	 * time comes before the end time.
	 */
	private String couponBeginTime;
	private String couponEndTime;
	private String mobile;
	
	
	
	public String getCouponBeginTime() {
		return couponBeginTime;
	}
	public void setCouponBeginTime(String couponBeginTime) {
		this.couponBeginTime = couponBeginTime;
	}
	public String getCouponCount() {
		return couponCount;
	}
	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}
	public String getCouponEndTime() {
		return couponEndTime;
	}
	public void setCouponEndTime(String couponEndTime) {
		this.couponEndTime = couponEndTime;
	}
	public String getGroupBuyId() {
		return groupBuyId;
	}
	public void setGroupBuyId(String groupBuyId) {
		this.groupBuyId = groupBuyId;
	}
	public String getHotelId() {
		return hotelId;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public String getOrderStatusDesc() {
		return orderStatusDesc;
	}
	public void setOrderStatusDesc(String orderStatusDesc) {
		this.orderStatusDesc = orderStatusDesc;
	}
	public String getPolicyId() {
		return policyId;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}

}
