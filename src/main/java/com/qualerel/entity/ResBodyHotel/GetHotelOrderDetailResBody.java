/*
 * Describes one hotel order for its detail response: amounts, stay dates, contact and booking
 * people, status, cancel and guarantee flags, and fields used by group-buy coupons such as comment
 * state and creation time. Every field is text, filled by its setter and returned as is by its
 * getter. No method derives one field from another or checks a format, so related fields, such as
 * the status value and its name or the guarantee flag and amount, stay consistent only if the
 * producer sets them that way. Fields default to null.
 */
package com.qualerel.entity.ResBodyHotel;

import java.io.Serializable;

/**
* 酒店order订单
*/
public class GetHotelOrderDetailResBody implements Serializable{
	/**
	 * Order identifier as text; nothing checks that it is present.
	 */
	private String orderId;
	/**
	 * Total as text with no parsing; read it together with currency to know the unit.
	 */
	private String priceTotal;
	private String hotelName;
	/**
	 * 入住日期
	 */
	private String createDate;
	/**
	 * 离店日期
	 */
	private String leaveDate;

	/**
	 * Hotel address and hotelLinkPhone describe the hotel, not the guest.
	 */
	private String address;
	private String hotelLinkPhone;
	private String contactName;
	private String contactMobile;
	/**
	 * Held apart from isGuarantee; nothing ties the amount to the flag, so a reader should check
	 * the flag before using the amount.
	 */
	private String guaranteeAmount;
	private String isGuarantee;
	/**
	 * statusValue and statusName are stored separately; the class never maps one to the other.
	 */
	private String statusValue;
	private String roomName;
	/**
	 * Room count kept as text; parse before any arithmetic.
	 */
	private String rooms;
	private String currency;
	/**
	 * orderTypeDesc is not derived from orderType; each is set on its own.
	 */
	private String orderTypeDesc;
	private String orderType;
	/**
	 * Cancel flag kept as text; the class does not interpret it.
	 */
	private String isCancelable;
	private String remark;
	private String statusName;


	/**餐券类型**/
	private String bookType;
	/**
	 * yudingName and yudingMobile are held apart from contactName and contactMobile; no method
	 * copies one pair into the other.
	 */
	private String yudingName;
	private String yudingMobile;
	/**
	 * Hotel identifier as text, independent of hotelName.
	 */
	private String hotelId;
	/**团购券是否已评论*/
	private String isCommented;
	/**礼品数量*/
	private String prizeToMember;
	/**团购券的下单时间*/
	private String creationTime;

	/**
	 * comeTime and comeDate are separate text fields; nothing combines them into one date-time.
	 */
	private String comeTime;
	private String comeDate;
	
	/**
	 * Getters and setters below are plain pass-throughs, so every value comes back exactly as it
	 * was set, null included.
	 */
	public String getAddress() {
		return address;
	}
	public String getBookType() {
		return bookType;
	}
	public String getComeDate() {
		return comeDate;
	}
	public String getComeTime() {
		return comeTime;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getContactName() {
		return contactName;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getCreationTime() {
		return creationTime;
	}
	public String getCurrency() {
		return currency;
	}
	public String getGuaranteeAmount() {
		return guaranteeAmount;
	}
	public String getHotelId() {
		return hotelId;
	}
	public String getHotelLinkPhone() {
		return hotelLinkPhone;
	}
	public String getHotelName() {
		return hotelName;
	}
	public String getIsCancelable() {
		return isCancelable;
	}
	public String getIsCommented() {
		return isCommented;
	}
	public String getIsGuarantee() {
		return isGuarantee;
	}
	public String getLeaveDate() {
		return leaveDate;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getOrderTypeDesc() {
		return orderTypeDesc;
	}
	public String getPriceTotal() {
		return priceTotal;
	}
	public String getPrizeToMember() {
		return prizeToMember;
	}
	public String getRemark() {
		return remark;
	}
	public String getRoomName() {
		return roomName;
	}
	public String getRooms() {
		return rooms;
	}
	public String getStatusName() {
		return statusName;
	}
	public String getStatusValue() {
		return statusValue;
	}
	public String getYudingMobile() {
		return yudingMobile;
	}
	public String getYudingName() {
		return yudingName;
	}
	/**
	 * Setters store the given text without trimming or validation.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBookType(String bookType) {
		this.bookType = bookType;
	}
	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}
	public void setComeTime(String comeTime) {
		this.comeTime = comeTime;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setGuaranteeAmount(String guaranteeAmount) {
		this.guaranteeAmount = guaranteeAmount;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public void setHotelLinkPhone(String hotelLinkPhone) {
		this.hotelLinkPhone = hotelLinkPhone;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public void setIsCancelable(String isCancelable) {
		this.isCancelable = isCancelable;
	}
	public void setIsCommented(String isCommented) {
		this.isCommented = isCommented;
	}
	public void setIsGuarantee(String isGuarantee) {
		this.isGuarantee = isGuarantee;
	}
	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setOrderTypeDesc(String orderTypeDesc) {
		this.orderTypeDesc = orderTypeDesc;
	}
	public void setPriceTotal(String priceTotal) {
		this.priceTotal = priceTotal;
	}
	public void setPrizeToMember(String prizeToMember) {
		this.prizeToMember = prizeToMember;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public void setRooms(String rooms) {
		this.rooms = rooms;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public void setStatusValue(String statusValue) {
		this.statusValue = statusValue;
	}
	public void setYudingMobile(String yudingMobile) {
		this.yudingMobile = yudingMobile;
	}
	public void setYudingName(String yudingName) {
		this.yudingName = yudingName;
	}
	
	
	
	
}
