/*
 * Carries a hotel order that names its member through memberId: stay dates and arrival time, hotel
 * and room ids, room policy and count, guest and contact details, guarantee card data, invoice
 * details, coupons and promotion data. Besides the full card fields it holds cardLastFourNumber
 * and an isUseReserveCreditCard flag, plus promoIdStr alongside isPromo. It is a passive holder.
 * Each field has a getter and setter that store and return the value unchanged, no constructor
 * logic runs, and unset fields stay null.
 */
package com.qualerel.entity.ReqBodyHotel;

import java.io.Serializable;

/**
 * No constructor fills in identity from AppConfig, so memberId stays null until setMemberId is
 * called.
 */
public class SubmitHotelOrderReqBody implements Serializable {

	/**
	 * A fixed serialVersionUID lets a serialized instance still be read after recompiling, as long
	 * as the fields stay compatible. Changing the number makes previously serialized instances
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5485721983277007895L;
	/**
	 * Counts such as roomNum, flags such as isPromo, isNeedGuarantee, isUseReserveCreditCard and
	 * isNeedInvoice, and dates are all kept as given and never parsed here. SecurityCode alone
	 * begins with a capital letter. This matters to reflection-based readers and to Java
	 * serialization, where field names are part of the stored layout.
	 */
	private String cardTypeName, SecurityCode, arriveTime, cardHolder, cardLastFourNumber, isPromo, promoIdStr, isNeedGuarantee, isUseReserveCreditCard, cardPhone, clientIP, contactMobile, contactName, creditCardNumber, hotelRoomId, expiryDate, guestMobile, guestName, hotelId, hotelLevel, roomNum, idCardTypeName, idNumber, invoiceAddress, invoiceCId, invoiceMobile, invoiceName, invoicePId, invoicePost, invoiceRise, invoiceSId, isNeedInvoice, cashCoupons, memberId, comeDate, leaveDate, otherGuests, refId,
			roomPolicyId;

	public String getArriveTime() {
		return arriveTime;
	}

	public String getCardHolder() {
		return cardHolder;
	}

	/**
	 * Returns cardLastFourNumber exactly as set. It is an independent field, not derived from
	 * creditCardNumber, so the two can disagree if only one of them is set.
	 */
	public String getCardLastFourNumber() {
		return cardLastFourNumber;
	}

	public String getCardPhone() {
		return cardPhone;
	}

	public String getCardTypeName() {
		return cardTypeName;
	}

	public String getCashCoupons() {
		return cashCoupons;
	}

	public String getClientIP() {
		return clientIP;
	}

	public String getComeDate() {
		return comeDate;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public String getContactName() {
		return contactName;
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public String getExpiryDate() {
		return expiryDate;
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

	public String getHotelLevel() {
		return hotelLevel;
	}

	public String getHotelRoomId() {
		return hotelRoomId;
	}

	public String getIdCardTypeName() {
		return idCardTypeName;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getInvoiceAddress() {
		return invoiceAddress;
	}

	public String getInvoiceCId() {
		return invoiceCId;
	}

	public String getInvoiceMobile() {
		return invoiceMobile;
	}

	public String getInvoiceName() {
		return invoiceName;
	}

	public String getInvoicePId() {
		return invoicePId;
	}

	public String getInvoicePost() {
		return invoicePost;
	}

	public String getInvoiceRise() {
		return invoiceRise;
	}

	public String getInvoiceSId() {
		return invoiceSId;
	}

	public String getIsNeedGuarantee() {
		return isNeedGuarantee;
	}

	public String getIsNeedInvoice() {
		return isNeedInvoice;
	}

	public String getIsPromo() {
		return isPromo;
	}

	public String getIsUseReserveCreditCard() {
		return isUseReserveCreditCard;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOtherGuests() {
		return otherGuests;
	}

	public String getPromoIdStr() {
		return promoIdStr;
	}

	public String getRefId() {
		return refId;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public String getRoomPolicyId() {
		return roomPolicyId;
	}

	/**
	 * Reads the capitalised SecurityCode field, while the accessor pair keeps the bean name
	 * securityCode.
	 */
	public String getSecurityCode() {
		return SecurityCode;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	public void setCardLastFourNumber(String cardLastFourNumber) {
		this.cardLastFourNumber = cardLastFourNumber;
	}

	public void setCardPhone(String cardPhone) {
		this.cardPhone = cardPhone;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	public void setCashCoupons(String cashCoupons) {
		this.cashCoupons = cashCoupons;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setCreditCardNumber(String creditCardNumber) {
		this.creditCardNumber = creditCardNumber;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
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

	public void setHotelLevel(String hotelLevel) {
		this.hotelLevel = hotelLevel;
	}

	public void setHotelRoomId(String hotelRoomId) {
		this.hotelRoomId = hotelRoomId;
	}

	public void setIdCardTypeName(String idCardTypeName) {
		this.idCardTypeName = idCardTypeName;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setInvoiceAddress(String invoiceAddress) {
		this.invoiceAddress = invoiceAddress;
	}

	public void setInvoiceCId(String invoiceCId) {
		this.invoiceCId = invoiceCId;
	}

	public void setInvoiceMobile(String invoiceMobile) {
		this.invoiceMobile = invoiceMobile;
	}

	public void setInvoiceName(String invoiceName) {
		this.invoiceName = invoiceName;
	}

	public void setInvoicePId(String invoicePId) {
		this.invoicePId = invoicePId;
	}

	public void setInvoicePost(String invoicePost) {
		this.invoicePost = invoicePost;
	}

	public void setInvoiceRise(String invoiceRise) {
		this.invoiceRise = invoiceRise;
	}

	public void setInvoiceSId(String invoiceSId) {
		this.invoiceSId = invoiceSId;
	}

	public void setIsNeedGuarantee(String isNeedGuarantee) {
		this.isNeedGuarantee = isNeedGuarantee;
	}

	public void setIsNeedInvoice(String isNeedInvoice) {
		this.isNeedInvoice = isNeedInvoice;
	}

	public void setIsPromo(String isPromo) {
		this.isPromo = isPromo;
	}

	public void setIsUseReserveCreditCard(String isUseReserveCreditCard) {
		this.isUseReserveCreditCard = isUseReserveCreditCard;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	/**
	 * memberId gets a value only through this setter, since nothing else in the class assigns it.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOtherGuests(String otherGuests) {
		this.otherGuests = otherGuests;
	}

	public void setPromoIdStr(String promoIdStr) {
		this.promoIdStr = promoIdStr;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public void setRoomPolicyId(String roomPolicyId) {
		this.roomPolicyId = roomPolicyId;
	}

	/**
	 * Assigns without this. because the lowercase parameter does not shadow the capitalised field.
	 * If the field were renamed to securityCode, this line would become a self-assignment that
	 * leaves the field null.
	 */
	public void setSecurityCode(String securityCode) {
		SecurityCode = securityCode;
	}

}
