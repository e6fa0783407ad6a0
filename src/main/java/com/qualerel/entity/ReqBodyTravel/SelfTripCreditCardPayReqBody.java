/*
 * Holds the card and order fields for a member's credit card payment request: bank, card details,
 * holder name, security code, expiry, identity document, reserve-card flag, member ID, mobile,
 * order IDs and show tag. Compared with NoMemberSelfTripCreditCardPayReqBody, it carries memberId
 * in place of linkMobile, and it does not implement Serializable. Every field is a String that
 * stays null until set. Setters store their argument unchanged, and getters return it unchanged.
 */
package com.qualerel.entity.ReqBodyTravel;

/**
 * 信用卡网银支付请求Body
 * 
 */
public class SelfTripCreditCardPayReqBody {

	/**
	 * <!--银行ID-->
	 */
	private String bankId;
	/**
	 * <!--信用卡后四位-->
	 */
	private String cardLastFourNumber;

	/**
	 * <!--信用卡号-->
	 */
	private String cardNumber;
	/**
	 * <!--信用卡名称-->
	 */
	private String cardTypeName;
	/**
	 * <!--信用卡持有人姓名-->
	 */
	private String cardUserName;

	/**
	 * <!--信用卡三位安全码-->
	 */
	private String cardValueCode;

	/**
	 * <!--信用卡有效期(格式：yyMM)-->
	 */
	private String cardValueDate;

	/**
	 * <!--证件号码-->
	 */
	private String credentialNumber;

	/**
	 * <!--证件类型-->
	 */
	private String credentialType;

	/**
	 * <!--是否使用储蓄卡-->
	 */
	private String isUseReserveCreditCard;

	/**
	 * <!--用户ID-->
	 */
	private String memberId;

	/**
	 * <!--用户名-->
	 */
	private String mobile;

	/**
	 * <!--订单ID-->
	 */
	private String orderId;

	/**
	 * <!--订单流水号-->
	 */
	private String orderSerialId;

	/**
	 * <!--是否显示信用卡标签-->
	 */
	private String showTag;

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

	public String getMemberId() {
		return memberId;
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

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	/**
	 * The last four digits are not derived from cardNumber, so the two can disagree unless the
	 * caller sets both from the same card.
	 */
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

	/**
	 * Kept as text so that a code such as "045" keeps its leading zero; nothing checks its length.
	 */
	public void setCardValueCode(String cardValueCode) {
		this.cardValueCode = cardValueCode;
	}

	public void setCardValueDate(String cardValueDate) {
		this.cardValueDate = cardValueDate;
	}

	/**
	 * credentialNumber and credentialType are independent strings, so nothing here checks that the
	 * number fits the chosen document type.
	 */
	public void setCredentialNumber(String credentialNumber) {
		this.credentialNumber = credentialNumber;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	public void setIsUseReserveCreditCard(String isUseReserveCreditCard) {
		this.isUseReserveCreditCard = isUseReserveCreditCard;
	}

	/**
	 * Unlike the constructor in NonMemberSelfTripSubmitOrderReqBody, nothing fills this from
	 * AppConfig; it stays null unless this setter is called.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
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

	/**
	 * showTag is a String flag whose accepted values are not checked here.
	 */
	public void setShowTag(String showTag) {
		this.showTag = showTag;
	}

	
}
