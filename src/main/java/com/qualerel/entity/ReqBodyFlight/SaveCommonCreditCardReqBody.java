/*
 * Gathers card, cardholder identity, member and product details for saving a frequently used
 * credit card. Every field is a string, and each accessor stores or returns it unchanged with no
 * format check or validation.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 保存常用信用卡接口的请求类<br>
 */
public class SaveCommonCreditCardReqBody {

	private String cardHolder;       //持卡人
	/**
	 * The expiry date is a free-form string; nothing here parses it or compares it with the
	 * current date.
	 */
	private String expiryDate;       //有效期
	private String securityCode;     //安全码
	private String creditCardNumber;  //信用卡
	private String cardTypeName;      //信用卡类型名称
	
	/**
	 * The ID type is sent by name rather than by code, the same way cardTypeName gives the card
	 * type.
	 */
	private String idCardTypeName;   //证件类型名称
	/**
	 * idNumber is read alongside idCardTypeName, which names the kind of document it comes from.
	 */
	private String idNumber;         //证件号
	private String memberId;		 //会员id
	/**
	 * cardPhone is the cardholder's own number, kept apart from the member fields and stored
	 * without format checks.
	 */
	private String cardPhone;		 //持卡人手机号
	private String productId;		 //产品id
	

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
