/*
 * Holds the data for saving a reusable credit card: holder, phone, card type and number, expiry
 * and security code, the holder's identity document, and the member, product and guarantee type it
 * belongs to. It is a plain mutable holder of strings with one getter and setter per field and no
 * validation, so unset fields read as null.
 */
package com.qualerel.entity.ReqBodyHotel;

/**
 * Unlike the two hotel order bodies, this class does not implement Serializable, so Java object
 * serialization of an instance fails with NotSerializableException.
 */
public class SaveCommonCreditCardReqBody {
	private String cardHolder, cardPhone, cardTypeName, creditCardNumber,
			expiryDate, hotelGuanranteeType, idCardTypeName, idNumber, memberId,
			productId, securityCode;

	public String getCardHolder() {
		return cardHolder;
	}

	public String getCardPhone() {
		return cardPhone;
	}

	public String getCardTypeName() {
		return cardTypeName;
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getHotelGuanranteeType() {
		return hotelGuanranteeType;
	}

	public String getIdCardTypeName() {
		return idCardTypeName;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getProductId() {
		return productId;
	}

	public String getSecurityCode() {
		return securityCode;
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

	public void setCreditCardNumber(String creditCardNumber) {
		this.creditCardNumber = creditCardNumber;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setHotelGuanranteeType(String hotelGuanranteeType) {
		this.hotelGuanranteeType = hotelGuanranteeType;
	}

	public void setIdCardTypeName(String idCardTypeName) {
		this.idCardTypeName = idCardTypeName;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

}
