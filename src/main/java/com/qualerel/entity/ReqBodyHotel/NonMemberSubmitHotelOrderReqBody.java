/*
 * Carries a non-member's hotel order as plain strings: stay dates and arrival time, hotel and room
 * ids, guest and contact details, card and guarantee data, invoice details, coupons and promotion
 * flags. Each field has its own getter and setter that store and return the value unchanged, with
 * no checks or defaults, so any field never set reads as null. Only the constructor reads shared
 * state. It copies two AppConfig values at creation time when the app reports the fake-login
 * state, and setters called afterwards can overwrite them.
 */
package com.qualerel.entity.ReqBodyHotel;

import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

import java.io.Serializable;

/**
 * Every field is a String, itself serializable, so Java serialization of an instance needs no
 * custom handling of any field.
 */
public class NonMemberSubmitHotelOrderReqBody implements Serializable {
	/**
	 * Counts, flags, dates and ids are all kept exactly as the caller sets them. For example,
	 * roomNum set to "2" or isPromo set to some flag text reaches the reader of the getter
	 * unparsed. SecurityCode is the one field whose name begins with a capital letter.
	 */
	private String cardTypeName, arriveTime, cardHolder, SecurityCode, cardPhone, clientIP,
			contactMobile, contactName, creditCardNumber, hotelRoomId, expiryDate, guestMobile, 
			guestName, hotelId, hotelLevel, roomNum, idCardTypeName,
			idNumber, invoiceAddress, invoiceCId, invoiceMobile, invoiceName, invoicePId, invoicePost, invoiceRise, invoiceSId, 
			isNeedGuarantee, isPromo, isNeedInvoice,  otherGuests,
			cashCoupons, userId, socialType, comeDate, leaveDate,
			refId, roomPolicyId;

	/**
	 * Reads the login status once, while the object is built. A later change to AppConfig's status
	 * or member values does not reach an instance that already exists. In any other login state
	 * userId and socialType stay null until their setters run.
	 */
	public NonMemberSubmitHotelOrderReqBody() {
		// In the fake-login state, the request carries the stored user identity
		if (AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
			// userId receives AppConfig.memberName and socialType receives AppConfig.memberId, as
			// the lines stand.
			userId = AppConfig.memberName;
			socialType = AppConfig.memberId;
		}
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public String getCardHolder() {
		return cardHolder;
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

	public String getLeaveDate() {
		return leaveDate;
	}

	public String getOtherGuests() {
		return otherGuests;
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
	 * Returns the capitalised SecurityCode field, while the accessor pair uses the bean name
	 * securityCode. Code that reads fields by reflection therefore sees a different name from code
	 * that uses the accessors.
	 */
	public String getSecurityCode() {
		return SecurityCode;
	}

	public String getSocialType() {
		return socialType;
	}

	public String getUserId() {
		return userId;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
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

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public void setOtherGuests(String otherGuests) {
		this.otherGuests = otherGuests;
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
	 * No this. is needed because the lowercase parameter does not shadow the capitalised field. If
	 * the field were renamed to securityCode, this line would assign the parameter to itself and
	 * leave the field null.
	 */
	public void setSecurityCode(String securityCode) {
		SecurityCode = securityCode;
	}

	/**
	 * Replaces any value the constructor took from AppConfig in the fake-login state.
	 */
	public void setSocialType(String socialType) {
		this.socialType = socialType;
	}

	/**
	 * Replaces any value the constructor took from AppConfig in the fake-login state.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
