/*
 * Holds one order's detail as flat text fields: hotel and room, member, supplier, price,
 * confirmation and cancellation data, plus several timestamps. Every field is a String, including
 * amounts, room count and times, so no parsing, validation or arithmetic happens here; a malformed
 * time or price is stored as given and fails only wherever it is later read. Each setter
 * overwrites one field and each getter returns it, with null for anything never set. The class is
 * Serializable, so instances can be written with standard Java object serialization.
 */
package com.qualerel.entity.ResBodyHotel;

import java.io.Serializable;

public class HotelLeftOrderDetailResBody implements Serializable {
	/**
	 * Because the id is declared rather than computed, adding a field keeps streams written before
	 * the change readable, with the new field left null; changing this number makes those streams
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -604276146373955228L;

	/**
	 * 酒店地址
	 */
	private String address; 
	/**
	 * //成交价
	 */
	private String amount; 
	/**
	 * //到店时间,格式：（YYYYMMDDHHmmss）
	 */
	private String arrivalTime; 
	/**
	 * //取消人
	 */
	private String cancelMan; 
	/**
	 * //取消人ID
	 */
	private String cancelManId; 
	/**
	 * //取消订单原因类型
	 */
	private String cancelReasonType; 
	/**
	 * //取消描述
	 */
	private String cancelRemark; 
	/**
	 * //取消时间,格式：（YYYYMMDDHHmmss）
	 */
	private String cancelTime; 
	/**
	 * //取消类型
	 */
	private String cancelType; 
	/**
	 * //离店时间
	 */
	private String checkOutTime; 
	/**
	 * //点评时间
	 */
	private String checkTime; 
	/**
	 * //城市ID
	 */
	private String cityId; 
	/**
	 * //确认价格
	 */
	private String confirmAmount; 
	/**
	 * //确认号
	 */
	private String confirmNum; 
	/**
	 * //确认时间,格式：（YYYYMMDDHHmmss）
	 */
	private String confirmTime; 
	/**
	 * //确认人
	 */
	private String confirmor; 
	/**
	 * //确认人ID
	 */
	private String confirmorId; 
	/**
	 * //通程代付金额
	 */
	private String copeTCAmount; 
	/**
	 * //下单时间,格式：（YYYYMMDDHHmmss）
	 */
	private String createTime; 
	/**
	 * Has no description of its own; it is stored and returned as raw text, and flagValue and
	 * orderFlagDesc are separate fields that nothing here keeps consistent with it.
	 */
	private String flag; 
	/**
	 * //订单标识类型描述
	 */
	private String flagValue; 
	/**
	 * //酒店ID
	 */
	private String hotelId; 
	/**
	 * //酒店名称
	 */
	private String hotelName; 
	/**
	 * //酒店联系电话
	 */
	private String linkPhone; 
	/**
	 * //用户编号
	 */
	private String memberId; 
	/**
	 * //用户手机号
	 */
	private String memberMobile; 
	/**
	 * //用户姓名
	 */
	private String memberName; 
	/**
	 * //订单标识类型
	 */
	private String orderFlagDesc; 
	/**
	 * //订单状态
	 */
	private String orderStatus; 
	/**
	 * Like every field here, kept as unchecked text; no default is applied, so it stays null
	 * unless setPlatId is called.
	 */
	private String platId; 
	/**
	 * //取消政策id
	 */
	private String policyId; 
	/**
	 * //保障政策名称
	 */
	private String policyName; 
	/**
	 * //保障政策类型：1-免费 2-收费
	 */
	private String policyType; 
	/**
	 * Stored and returned unchanged; no link to serialId or any other id is enforced in this
	 * class.
	 */
	private String refId; 
	/**
	 * //房型编号
	 */
	private String roomTypeId; 
	/**
	 * //房型名称
	 */
	private String roomTypeName; 
	/**
	 * //间数
	 */
	private String rooms; 
	/**
	 * //版块ID
	 */
	private String sectionId; 
	/**
	 * //流水号
	 */
	private String serialId; 
	/**
	 * //供应商ID
	 */
	private String supplierId; 
	/**
	 * //供应商名称
	 */
	private String supplierName; 
	/**
	 * //实际入住时间,格式：（YYYYMMDDHHmmss）
	 */
	private String trueCheckstringime; 
	/**
	 * //入住截止时间,格式：（YYYYMMDDHHmmss）
	 */
	private String usableTime; 
	/**
	 * Getters return the stored String reference directly; since String is immutable, callers
	 * cannot change this object's state through a returned value.
	 */
	public String getAddress() {
		return address;
	}
	public String getAmount() {
		return amount;
	}
	/**
	 * Returns the text unparsed; the documented layout is 4+2+2+2+2+2 = 14 characters, and turning
	 * it into a time value is left to the caller, which must cope with null or another layout.
	 */
	public String getArrivalTime() {
		return arrivalTime;
	}
	public String getCancelMan() {
		return cancelMan;
	}
	public String getCancelManId() {
		return cancelManId;
	}
	public String getCancelReasonType() {
		return cancelReasonType;
	}
	public String getCancelRemark() {
		return cancelRemark;
	}
	public String getCancelTime() {
		return cancelTime;
	}
	public String getCancelType() {
		return cancelType;
	}
	public String getCheckOutTime() {
		return checkOutTime;
	}
	public String getCheckTime() {
		return checkTime;
	}
	public String getCityId() {
		return cityId;
	}
	public String getConfirmAmount() {
		return confirmAmount;
	}
	public String getConfirmNum() {
		return confirmNum;
	}
	public String getConfirmTime() {
		return confirmTime;
	}
	public String getConfirmor() {
		return confirmor;
	}
	public String getConfirmorId() {
		return confirmorId;
	}
	/**
	 * Returned as text like amount and confirmAmount; the class holds no relation between these
	 * three amounts.
	 */
	public String getCopeTCAmount() {
		return copeTCAmount;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getFlag() {
		return flag;
	}
	public String getFlagValue() {
		return flagValue;
	}
	public String getHotelId() {
		return hotelId;
	}
	public String getHotelName() {
		return hotelName;
	}
	public String getLinkPhone() {
		return linkPhone;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberMobile() {
		return memberMobile;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getOrderFlagDesc() {
		return orderFlagDesc;
	}
	/**
	 * The status is a bare string with no set of allowed values defined here, so comparisons must
	 * match the sender's exact text.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}
	public String getPlatId() {
		return platId;
	}
	public String getPolicyId() {
		return policyId;
	}
	public String getPolicyName() {
		return policyName;
	}
	/**
	 * Returns the code as text; although the field note lists 1 and 2, nothing rejects other
	 * values, an empty string or null, so readers meet them unfiltered.
	 */
	public String getPolicyType() {
		return policyType;
	}
	public String getRefId() {
		return refId;
	}
	public String getRoomTypeId() {
		return roomTypeId;
	}
	public String getRoomTypeName() {
		return roomTypeName;
	}
	/**
	 * The room count arrives as text; Integer.parseInt on it throws NumberFormatException for
	 * null, empty or non-digit values.
	 */
	public String getRooms() {
		return rooms;
	}
	public String getSectionId() {
		return sectionId;
	}
	public String getSerialId() {
		return serialId;
	}
	public String getSupplierId() {
		return supplierId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	/**
	 * Under JavaBeans naming the property is trueCheckstringime, matching the field; renaming only
	 * the field or only the accessors would split them apart.
	 */
	public String getTrueCheckstringime() {
		return trueCheckstringime;
	}
	public String getUsableTime() {
		return usableTime;
	}
	/**
	 * Setters overwrite without checks, so passing null clears a field and a later call replaces
	 * an earlier value.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}
	public void setCancelMan(String cancelMan) {
		this.cancelMan = cancelMan;
	}
	public void setCancelManId(String cancelManId) {
		this.cancelManId = cancelManId;
	}
	public void setCancelReasonType(String cancelReasonType) {
		this.cancelReasonType = cancelReasonType;
	}
	public void setCancelRemark(String cancelRemark) {
		this.cancelRemark = cancelRemark;
	}
	/**
	 * The cancellation fields (cancelMan, cancelManId, cancelReasonType, cancelRemark, cancelTime,
	 * cancelType) are set one by one; nothing here requires them to be filled together.
	 */
	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}
	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}
	public void setCheckOutTime(String checkOutTime) {
		this.checkOutTime = checkOutTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setConfirmAmount(String confirmAmount) {
		this.confirmAmount = confirmAmount;
	}
	public void setConfirmNum(String confirmNum) {
		this.confirmNum = confirmNum;
	}
	/**
	 * The confirmation fields are likewise independent; setting confirmTime does not touch
	 * confirmAmount, confirmNum or confirmor.
	 */
	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}
	public void setConfirmor(String confirmor) {
		this.confirmor = confirmor;
	}
	public void setConfirmorId(String confirmorId) {
		this.confirmorId = confirmorId;
	}
	public void setCopeTCAmount(String copeTCAmount) {
		this.copeTCAmount = copeTCAmount;
	}
	/**
	 * Stores the text as given, with no check that it has fourteen characters or that it comes
	 * before arrivalTime, checkOutTime or usableTime.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setFlagValue(String flagValue) {
		this.flagValue = flagValue;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setOrderFlagDesc(String orderFlagDesc) {
		this.orderFlagDesc = orderFlagDesc;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setPlatId(String platId) {
		this.platId = platId;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
	public void setRefId(String refId) {
		this.refId = refId;
	}
	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}
	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}
	public void setRooms(String rooms) {
		this.rooms = rooms;
	}
	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public void setTrueCheckstringime(String trueCheckstringime) {
		this.trueCheckstringime = trueCheckstringime;
	}
	public void setUsableTime(String usableTime) {
		this.usableTime = usableTime;
	}
	
}
