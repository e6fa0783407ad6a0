/*
 * Carries the data for paying an order by credit card: holder, card number and last four digits,
 * expiry, security code, phone, identity document type and number, member and order serial id.
 * Every value is a String that starts null, and each setter stores what it is given unchanged.
 * Format checks, such as for the expiry date or the card number length, therefore have to happen
 * outside this object.
 */
package com.qualerel.entity.ReqBodyHotel;

public class CreditCardPaymentReqBody {

	private String cardHolder;
	private String cardLastFourNumber;
	private String cardPhone;
	private String cardTypeName;
	/**
	 * The full card number sits beside cardLastFourNumber, and nothing here keeps the two
	 * consistent, so a caller that sets one must set the other to match.
	 */
	private String creditCardNumber;
	private String expiryDate;
	private String idCardTypeName;
	private String idNumber;
	/**
	 * This flag is a String rather than a boolean, so its accepted values are whatever the
	 * receiver expects.
	 */
	private String isUseReserveCreditCard;
	private String memberId;
	private String orderSerialId;
	private String securityCode;

	public String getCardHolder() {
		return this.cardHolder;
	}

	public String getCardLastFourNumber() {
		return this.cardLastFourNumber;
	}

	public String getCardPhone() {
		return this.cardPhone;
	}

	public String getCardTypeName() {
		return this.cardTypeName;
	}

	public String getCreditCardNumber() {
		return this.creditCardNumber;
	}

	public String getExpiryDate() {
		return this.expiryDate;
	}

	public String getIdCardTypeName() {
		return this.idCardTypeName;
	}

	public String getIdNumber() {
		return this.idNumber;
	}

	public String getIsUseReserveCreditCard() {
		return this.isUseReserveCreditCard;
	}

	public String getMemberId() {
		return this.memberId;
	}

	public String getOrderSerialId() {
		return this.orderSerialId;
	}

	public String getSecurityCode() {
		return this.securityCode;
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

	public void setCreditCardNumber(String creditCardNumber) {
		this.creditCardNumber = creditCardNumber;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setIdCardTypeName(String idCardTypeName) {
		this.idCardTypeName = idCardTypeName;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setIsUseReserveCreditCard(String isUseReserveCreditCard) {
		this.isUseReserveCreditCard = isUseReserveCreditCard;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}
}
