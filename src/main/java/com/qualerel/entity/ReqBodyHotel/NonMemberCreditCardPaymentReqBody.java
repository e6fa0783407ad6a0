/*
 * Holds the card, cardholder and identity values for paying a hotel order by credit card without a
 * member ID, as twelve Strings with plain accessors. No field is masked, checked or derived from
 * another here. The card number, security code, expiry date and ID number are kept exactly as
 * passed, and every field is null until set.
 */
package com.qualerel.entity.ReqBodyHotel;

public class NonMemberCreditCardPaymentReqBody {

    private String	bookMobile;

    private String	cardHolder;

    /**
     * Kept separately from creditCardNumber; setting the full number does not fill this field, and
     * nothing checks that the two agree.
     */
    private String	cardLastFourNumber;

    private String	cardPhone;

    private String	cardTypeName;

    private String	creditCardNumber;

    /**
     * Stored as text in whatever form the caller supplies; no date parsing or expiry check happens
     * here.
     */
    private String	expiryDate;

    private String	idCardTypeName;

    private String	idNumber;
    /**
     * 是否使用预留信用卡
     */
    private String	isUseReserveCreditCard;

    private String	orderSerialId;

    private String	securityCode;

    public String getBookMobile() {
	return bookMobile;
    }

    public String getCardHolder() {
	return cardHolder;
    }

    public String getCardLastFourNumber() {
	return cardLastFourNumber;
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

    public String getIdCardTypeName() {
	return idCardTypeName;
    }

    public String getIdNumber() {
	return idNumber;
    }

    /**
     * The flag is a String rather than a boolean, so its accepted values are whatever the caller
     * and receiver agree on; nothing here restricts them.
     */
    public String getIsUseReserveCreditCard() {
	return isUseReserveCreditCard;
    }

    public String getOrderSerialId() {
	return orderSerialId;
    }

    public String getSecurityCode() {
	return securityCode;
    }

    public void setBookMobile(String bookMobile) {
	this.bookMobile = bookMobile;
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

    public void setOrderSerialId(String orderSerialId) {
	this.orderSerialId = orderSerialId;
    }

    public void setSecurityCode(String securityCode) {
	this.securityCode = securityCode;
    }

}
