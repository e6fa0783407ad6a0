/*
 * Holds one order's detail: stay dates and time, guest and contact details, hotel data, invoice
 * data, price figures, a list of HotelOrderPriceDetail lines and several is-prefixed indicators.
 * Every value except that list is a String, so dates, prices and indicators are stored exactly as
 * supplied, with no parsing or validation. No field depends on another; for instance,
 * realTotalPrice is not computed from totalPrice and couponPrice, and the price list is not
 * summed, so the figures agree only if whoever fills them makes them agree. Fields stay null until
 * their setters run.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelOrderPriceDetail;

import java.util.ArrayList;

public class NewGetHotelOrderDetailResBody {
	private String address;
	/**
	 * comeDate and comeTime are separate strings, and nothing checks that leaveDate falls after
	 * comeDate.
	 */
	private String comeDate;
	private String comeTime;
	private String commentPrice;
	/**
	 * Contact and guest details are separate pairs; the class does not copy one into the other
	 * when one is missing.
	 */
	private String contactMobile;
	private String contactName;
	private String copywriter;
	private String couponPrice;
	private String creationTime;
	/**
	 * Nothing ties currency to the amount fields; each amount is a bare string with no unit of its
	 * own.
	 */
	private String currency;
	/**
	 * Stored independently of isGuarantee, so a non-null amount can sit beside any indicator
	 * value.
	 */
	private String guaranteeAmount;
	private String guestMobile;
	private String guestName;
	private String hotelId;
	private String hotelLinkPhone;
	private String hotelName;
	private String introduction;
	/**
	 * The invoice fields form a group that is set one by one; nothing requires all of them to be
	 * present together.
	 */
	private String invoiceAddress;
	private String invoiceFee;
	private String invoiceMobile;
	private String invoiceName;
	private String invoiceRise;
	/**
	 * The is-prefixed fields are Strings, not booleans; the text that means yes or no is not
	 * defined here, so callers must match the sender's exact values and handle null.
	 */
	private String isAbleChange;
	private String isAbleComment;
	private String isAblePay;
	private String isAbleSubmitCheckInfo;
	private String isCancelable;
	private String isGuarantee;
	private String isProcess;
	private String isPromo;
	private String leaveDate;
	/**
	 * The only field that is not a String; the list reference is stored and returned as is, so
	 * changes a caller makes to it show up in this object.
	 */
	private ArrayList<HotelOrderPriceDetail> orderAmountDetailList;
	private String orderFlag;
	private String paymentType;
	private String policyId;
	/**
	 * Held apart from totalPrice, couponPrice, commentPrice and returnCashMoneyAll, with no
	 * arithmetic linking them.
	 */
	private String realTotalPrice;
	private String remark;
	private String returnCashMoneyAll;
	private String roomName;
	private String roomTypeId;
	/**
	 * The room count as text; Integer.parseInt throws NumberFormatException on null, empty or
	 * non-digit values.
	 */
	private String rooms;
	/**
	 * Kept as text, so leading zeros or letters in the id survive unchanged.
	 */
	private String serialId;
	private String supplierId;
	private String totalPrice;
	/**
	 * Each getter returns the stored reference directly; none substitutes a default for null.
	 */
	public String getAddress() {
		return address;
	}
	public String getComeDate() {
		return comeDate;
	}
	public String getComeTime() {
		return comeTime;
	}
	public String getCommentPrice() {
		return commentPrice;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getContactName() {
		return contactName;
	}
	public String getCopywriter() {
		return copywriter;
	}
	public String getCouponPrice() {
		return couponPrice;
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
	public String getGuestMobile() {
		return guestMobile;
	}
	public String getGuestName() {
		return guestName;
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
	public String getIntroduction() {
		return introduction;
	}
	public String getInvoiceAddress() {
		return invoiceAddress;
	}
	public String getInvoiceFee() {
		return invoiceFee;
	}
	public String getInvoiceMobile() {
		return invoiceMobile;
	}
	public String getInvoiceName() {
		return invoiceName;
	}
	public String getInvoiceRise() {
		return invoiceRise;
	}
	public String getIsAbleChange() {
		return isAbleChange;
	}
	public String getIsAbleComment() {
		return isAbleComment;
	}
	public String getIsAblePay() {
		return isAblePay;
	}
	public String getIsAbleSubmitCheckInfo() {
		return isAbleSubmitCheckInfo;
	}
	public String getIsCancelable() {
		return isCancelable;
	}
	public String getIsGuarantee() {
		return isGuarantee;
	}
	public String getIsProcess() {
		return isProcess;
	}
	public String getIsPromo() {
		return isPromo;
	}
	public String getLeaveDate() {
		return leaveDate;
	}
	/**
	 * Returns the live list, not a copy, or null if no list was set; an empty list and null stay
	 * distinct.
	 */
	public ArrayList<HotelOrderPriceDetail> getOrderAmountDetailList() {
		return orderAmountDetailList;
	}
	public String getOrderFlag() {
		return orderFlag;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public String getPolicyId() {
		return policyId;
	}
	public String getRealTotalPrice() {
		return realTotalPrice;
	}
	public String getRemark() {
		return remark;
	}
	public String getReturnCashMoneyAll() {
		return returnCashMoneyAll;
	}
	public String getRoomName() {
		return roomName;
	}
	public String getRoomTypeId() {
		return roomTypeId;
	}
	public String getRooms() {
		return rooms;
	}
	public String getSerialId() {
		return serialId;
	}
	public String getSupplierId() {
		return supplierId;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	/**
	 * Setters assign without checks; null clears a field and repeated calls keep only the last
	 * value.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}
	public void setComeTime(String comeTime) {
		this.comeTime = comeTime;
	}
	public void setCommentPrice(String commentPrice) {
		this.commentPrice = commentPrice;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setCopywriter(String copywriter) {
		this.copywriter = copywriter;
	}
	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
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
	public void setGuestMobile(String guestMobile) {
		this.guestMobile = guestMobile;
	}
	public void setGuestName(String guestName) {
		this.guestName = guestName;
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
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setInvoiceAddress(String invoiceAddress) {
		this.invoiceAddress = invoiceAddress;
	}
	public void setInvoiceFee(String invoiceFee) {
		this.invoiceFee = invoiceFee;
	}
	public void setInvoiceMobile(String invoiceMobile) {
		this.invoiceMobile = invoiceMobile;
	}
	public void setInvoiceName(String invoiceName) {
		this.invoiceName = invoiceName;
	}
	public void setInvoiceRise(String invoiceRise) {
		this.invoiceRise = invoiceRise;
	}
	public void setIsAbleChange(String isAbleChange) {
		this.isAbleChange = isAbleChange;
	}
	public void setIsAbleComment(String isAbleComment) {
		this.isAbleComment = isAbleComment;
	}
	public void setIsAblePay(String isAblePay) {
		this.isAblePay = isAblePay;
	}
	public void setIsAbleSubmitCheckInfo(String isAbleSubmitCheckInfo) {
		this.isAbleSubmitCheckInfo = isAbleSubmitCheckInfo;
	}
	public void setIsCancelable(String isCancelable) {
		this.isCancelable = isCancelable;
	}
	public void setIsGuarantee(String isGuarantee) {
		this.isGuarantee = isGuarantee;
	}
	public void setIsProcess(String isProcess) {
		this.isProcess = isProcess;
	}
	public void setIsPromo(String isPromo) {
		this.isPromo = isPromo;
	}
	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}
	/**
	 * Keeps the caller's own list, so later edits the caller makes to that list change this
	 * order's detail too.
	 */
	public void setOrderAmountDetailList(ArrayList<HotelOrderPriceDetail> orderAmountDetailList) {
		this.orderAmountDetailList = orderAmountDetailList;
	}
	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public void setRealTotalPrice(String realTotalPrice) {
		this.realTotalPrice = realTotalPrice;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setReturnCashMoneyAll(String returnCashMoneyAll) {
		this.returnCashMoneyAll = returnCashMoneyAll;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}
	public void setRooms(String rooms) {
		this.rooms = rooms;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	
}
