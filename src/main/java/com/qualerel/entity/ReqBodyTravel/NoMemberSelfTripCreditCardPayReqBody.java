/*
 * Holds the card, cardholder, identity and order fields for a credit card payment request that has
 * no member ID, as plain bean state that callers fill through setters and read back through
 * getters. Every field is a String that starts as null. No setter checks or converts its argument,
 * so rules such as the yyMM expiry layout or a four-character last-digits value are left to
 * whoever builds the request. Implementing Serializable lets an instance travel where Java
 * serialization is used.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

public class NoMemberSelfTripCreditCardPayReqBody implements Serializable {

	// <!--银行ID-->
	private String bankId;
	// <!--信用卡后四位-->
	private String cardLastFourNumber;
	// <!--信用卡号-->
	private String cardNumber;
	// <!--信用卡名称-->
	private String cardTypeName;
	// <!--信用卡持有人姓名-->
	private String cardUserName;
	// <!--信用卡三位安全码-->
	private String cardValueCode;
	// <!--信用卡有效期(格式：yyMM)-->
	private String cardValueDate;
	// <!--证件号码-->
	private String credentialNumber;
	// <!--证件类型-->
	private String credentialType;
	// <!--是否使用储蓄卡-->
	private String isUseReserveCreditCard;
	// <!--联系人手机号-->
	private String linkMobile;
	// <!--用户名-->
	private String mobile;
	// <!--订单ID-->
	private String orderId;
	// <!--订单流水号-->
	private String orderSerialId;
	// <!--是否显示信用卡标签-->
	private String showTag;

	/**
	 * Each getter returns the stored reference as it is, so a field that was never set reads as
	 * null rather than an empty string.
	 */
	public String getBankId() {
		return bankId;
	}

	public String getCardLastFourNumber() {
		return cardLastFourNumber;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardTypeName() {
		return cardTypeName;
	}

	public String getCardUserName() {
		return cardUserName;
	}

	public String getCardValueCode() {
		return cardValueCode;
	}

	public String getCardValueDate() {
		return cardValueDate;
	}

	public String getCredentialNumber() {
		return credentialNumber;
	}

	public String getCredentialType() {
		return credentialType;
	}

	public String getIsUseReserveCreditCard() {
		return isUseReserveCreditCard;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getShowTag() {
		return showTag;
	}

	/**
	 * Each setter overwrites its field with the argument as given, including null or an empty
	 * string, and any earlier value is lost.
	 */
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setCardLastFourNumber(String cardLastFourNumber) {
		this.cardLastFourNumber = cardLastFourNumber;
	}

	/**
	 * cardNumber and cardLastFourNumber are set separately, so nothing here keeps the last four
	 * digits in line with the full number; callers must fill both from the same source.
	 */
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	public void setCardUserName(String cardUserName) {
		this.cardUserName = cardUserName;
	}

	/**
	 * Storing the security code as text keeps leading zeros: "012" stays "012", where an int field
	 * would turn it into 12.
	 */
	public void setCardValueCode(String cardValueCode) {
		this.cardValueCode = cardValueCode;
	}

	/**
	 * No parsing happens here, so an expiry in any other layout passes through untouched.
	 */
	public void setCardValueDate(String cardValueDate) {
		this.cardValueDate = cardValueDate;
	}

	public void setCredentialNumber(String credentialNumber) {
		this.credentialNumber = credentialNumber;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	/**
	 * The reserve-card flag is a String rather than a boolean, so the values it accepts are
	 * decided by whatever receives the request, not by this class.
	 */
	public void setIsUseReserveCreditCard(String isUseReserveCreditCard) {
		this.isUseReserveCreditCard = isUseReserveCreditCard;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setShowTag(String showTag) {
		this.showTag = showTag;
	}
}
