/*
 * Carries the card, cardholder and credential details for a credit card payment of a holiday
 * order, along with the order, member and pay order ids. Every field is a String that stays null
 * until its setter runs and is returned exactly as stored. Card number, expiry and code therefore
 * keep whatever format the caller supplies. The class itself requires no field, so which ones must
 * be filled is decided by the code that sends the request.
 */
package com.qualerel.entity.reqbodyvacation;

public class HolidayCreditCardPayReqBody {

	private String bankId;// 新浪支付／一钱包支付：银行Id
	private String batchId;// 如果是360buy的时候，该值为batchId
	/**
	 * cardLastFourNumber is independent of cardNumber, so setting the full number neither fills
	 * nor checks the last four digits.
	 */
	private String cardLastFourNumber;
	private String cardNumber;// 银联控件读取的银行卡号
	private String cardTypeName;// 银联控件读取的银行卡卡片名
	private String cardUserName;// 新浪支付／易宝：持卡人姓名
	private String cardValueCode;// 新浪支付／易宝支付：信用卡信息—CVV码
	private String cardValueDate;// 新浪支付／易宝支付：信用卡信息—有效期
	private String credentialNumber; //  --新浪支付／中金支付：证件号码
	private String credentialType; // --新浪支付／中金支付：证件类型
	/**
	 * This value is text, not a boolean, and the class gives it no default.
	 */
	private String isUseReserveCreditCard;
	private String memberId;
	private String mobile;// 新浪支付／易宝支付：银行预留手机号
	private String orderId;
	private String payOrderId;// 新浪支付之前有一次支付请求，接口会返回一个payOrderId
	private String showTag;//360buy支付方式


	public String getBankId() {
		return bankId;
	}

	public String getBatchId() {
		return batchId;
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

	public String getMemberId() {
		return memberId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getShowTag() {
		return showTag;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public void setCardLastFourNumber(String cardLastFourNumber) {
		this.cardLastFourNumber = cardLastFourNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	public void setCardUserName(String cardUserName) {
		this.cardUserName = cardUserName;
	}

	public void setCardValueCode(String cardValueCode) {
		this.cardValueCode = cardValueCode;
	}

	public void setCardValueDate(String cardValueDate) {
		this.cardValueDate = cardValueDate;
	}

	public void setCredentialNumber(String credentialNumber) {
		this.credentialNumber = credentialNumber;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	public void setIsUseReserveCreditCard(String isUseReserveCreditCard) {
		this.isUseReserveCreditCard = isUseReserveCreditCard;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setShowTag(String showTag) {
		this.showTag = showTag;
	}
}
