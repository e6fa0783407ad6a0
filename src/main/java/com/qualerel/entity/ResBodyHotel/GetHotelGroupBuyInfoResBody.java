/*
 * Carries the detail response for one group-buy deal: prices, coupon validity, hotel identity and
 * location, booking notes, and lists of other deals, traffic entries and reviews. It is a plain
 * mutable holder filled through its setters and read through its getters. No method derives or
 * checks anything, so every value, prices and coordinates included, stays as the text it was
 * given. Every field is null until its setter is called.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.GroupBuyComment;
import com.qualerel.entity.Hotel.GroupBuyTrafficInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
* 团购详情返回实体
*/
public class GetHotelGroupBuyInfoResBody implements Serializable{
	/**
	 * Fixed stream version for Java serialization; changing it makes instances written under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -1667891280620530986L;
	/** 原价*/
	private String priceOriginal;
	/** 现价*/
	private String priceNew;
	/** 创建日期*/
	private String couponBeginTime;
	/** 过期时间*/
	private String couponEndTime;
	/** 折扣*/
	private String discount;
	/** 优惠*/
	private String amountDiscount;
	/** 剩余数量*/
	private String soldOut;
	/** 团购标题*/
	private String name;
	/** 小描述*/
	private String summary;
	/** 团购图片*/
	private String imageUrl;
	/** 酒店地址*/
	private String hotelAddress;
	/** 酒店ID*/
	private String hotelId;
	/** 酒店名称*/
	private String hotelName;
	/**
	 * Second address field, held apart from hotelAddress; no method links the two, so each must be
	 * set on its own.
	 */
	private String shopAddr;
	/** 酒店图片列表*/
	private ArrayList<String> hotelPhotoList;
	/** 纬度*/
	private String latitude;
	/** 经度*/
	private String longitude;
	/** 过期时间*/
	private String expireTime;
	/** 提醒*/
	private String reminder;
	/** 订房提示*/
	private String reservationContent;
	/** 客房名*/
	private String roomTypeName;
	/** 有效期详情*/
	private String telRemark;
	/** 团购ID*/
	private String groupBuyId;
	/** 团购内容*/
	private String content;
	/** 酒店预定电话*/
	private String reservationTel;
	/** 其他团购产品*/
	private ArrayList<OtherHotelInfo> otherProductList;
	/** 交通详情*/
	private ArrayList<GroupBuyTrafficInfo> trafficList;
	/** 包含项目*/
	private String containsProject;
	/** 特殊提醒*/
	private String specialNote;
	/** 点评*/
	private ArrayList<GroupBuyComment> dpList;
	
	
	/**
	 * Returns the stored text unchanged; the amount is never computed from priceOriginal and
	 * priceNew, so it matches them only if whoever fills the object keeps them in step.
	 */
	public String getAmountDiscount() {
		return amountDiscount;
	}
	public String getContainsProject() {
		return containsProject;
	}
	public String getContent() {
		return content;
	}
	public String getCouponBeginTime() {
		return couponBeginTime;
	}
	public String getCouponEndTime() {
		return couponEndTime;
	}
	public String getDiscount() {
		return discount;
	}
	/**
	 * Returns the live list, not a copy, or null when setDpList was never called, so callers must
	 * null-check before iterating.
	 */
	public ArrayList<GroupBuyComment> getDpList() {
		return dpList;
	}
	public String getExpireTime() {
		return expireTime;
	}
	public String getGroupBuyId() {
		return groupBuyId;
	}
	public String getHotelAddress() {
		return hotelAddress;
	}
	public String getHotelId() {
		return hotelId;
	}
	public String getHotelName() {
		return hotelName;
	}
	/**
	 * Same list object that was passed to setHotelPhotoList; adding to or clearing it changes what
	 * every later caller sees.
	 */
	public ArrayList<String> getHotelPhotoList() {
		return hotelPhotoList;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	/**
	 * Coordinate kept as text beside getLongitude; nothing here parses it, checks its range or
	 * requires both to be set together.
	 */
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getName() {
		return name;
	}
	public ArrayList<OtherHotelInfo> getOtherProductList() {
		return otherProductList;
	}
	/**
	 * Price is text, so any arithmetic needs a parse by the caller, who must handle null, empty or
	 * non-numeric values.
	 */
	public String getPriceNew() {
		return priceNew;
	}
	public String getPriceOriginal() {
		return priceOriginal;
	}
	public String getReminder() {
		return reminder;
	}
	public String getReservationContent() {
		return reservationContent;
	}
	public String getReservationTel() {
		return reservationTel;
	}
	public String getRoomTypeName() {
		return roomTypeName;
	}
	public String getShopAddr() {
		return shopAddr;
	}
	public String getSoldOut() {
		return soldOut;
	}
	public String getSpecialNote() {
		return specialNote;
	}
	public String getSummary() {
		return summary;
	}
	public String getTelRemark() {
		return telRemark;
	}
	/**
	 * Null until setTrafficList runs; otherwise the exact list that was stored.
	 */
	public ArrayList<GroupBuyTrafficInfo> getTrafficList() {
		return trafficList;
	}
	/**
	 * Like every setter here, stores its argument as is, null included, with no trimming or
	 * validation.
	 */
	public void setAmountDiscount(String amountDiscount) {
		this.amountDiscount = amountDiscount;
	}
	public void setContainsProject(String containsProject) {
		this.containsProject = containsProject;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCouponBeginTime(String couponBeginTime) {
		this.couponBeginTime = couponBeginTime;
	}
	public void setCouponEndTime(String couponEndTime) {
		this.couponEndTime = couponEndTime;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show through getDpList.
	 */
	public void setDpList(ArrayList<GroupBuyComment> dpList) {
		this.dpList = dpList;
	}
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
	public void setGroupBuyId(String groupBuyId) {
		this.groupBuyId = groupBuyId;
	}
	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public void setHotelPhotoList(ArrayList<String> hotelPhotoList) {
		this.hotelPhotoList = hotelPhotoList;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Stores the reference; entries are OtherHotelInfo objects whose fields the caller fills
	 * directly.
	 */
	public void setOtherProductList(
			ArrayList<OtherHotelInfo> otherProductList) {
		this.otherProductList = otherProductList;
	}
	public void setPriceNew(String priceNew) {
		this.priceNew = priceNew;
	}
	public void setPriceOriginal(String priceOriginal) {
		this.priceOriginal = priceOriginal;
	}
	public void setReminder(String reminder) {
		this.reminder = reminder;
	}
	public void setReservationContent(String reservationContent) {
		this.reservationContent = reservationContent;
	}
	public void setReservationTel(String reservationTel) {
		this.reservationTel = reservationTel;
	}
	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}
	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
	}
	public void setSoldOut(String soldOut) {
		this.soldOut = soldOut;
	}
	public void setSpecialNote(String specialNote) {
		this.specialNote = specialNote;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTelRemark(String telRemark) {
		this.telRemark = telRemark;
	}
	public void setTrafficList(ArrayList<GroupBuyTrafficInfo> trafficList) {
		this.trafficList = trafficList;
	}
	
	/**
	 * Another deal of the same hotel.
	 */
	public static class OtherHotelInfo implements Serializable
	{
		/**
		 * Public field with no accessor. The class is static, so a new instance needs no enclosing
		 * response object.
		 */
		public String hopId;
		public String name;
		/**
		 * Price of the other deal as text, independent of the outer priceNew.
		 */
		public String priceNew;
	}

}
