/*
 * Holds the credit-card details submitted against an order: card number, holder and type, expiry
 * and CVV, the holder's identity document and address, the card's province and city, contact and
 * callback phones, and the order id and type. Each field is a String with a plain getter and
 * setter and no checks, so anything not set reads as null.
 */
package com.qualerel.entity.ReqBodyHotel;

/**
 * Does not implement Serializable, so Java object serialization of an instance fails with
 * NotSerializableException.
 */
public class SubmitCreditCardInfoReqBody {
	/**
	 * Codes and flags such as idType, cardTypeId, channelId, orderType and showHistoryCard are
	 * stored exactly as given. Nothing here checks them against a fixed set of values, so callers
	 * must supply them in whatever form the code reading the getters expects.
	 */
	private String bankCardType, benefitName,callBackPhone, cardCity, cardHdname,cardIp,
			cardName, cardNo, cardProvince, cardTypeId,certAddress,
			channelId, cvv, expiredDate, idNo, idType,orderId, orderType, phone, showHistoryCard;

	public String getBankCardType() {
		return bankCardType;
	}

	public String getBenefitName() {
		return benefitName;
	}

	public String getCallBackPhone() {
		return callBackPhone;
	}

	public String getCardCity() {
		return cardCity;
	}

	public String getCardHdname() {
		return cardHdname;
	}

	public String getCardIp() {
		return cardIp;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCardProvince() {
		return cardProvince;
	}

	public String getCardTypeId() {
		return cardTypeId;
	}

	public String getCertAddress() {
		return certAddress;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getCvv() {
		return cvv;
	}

	public String getExpiredDate() {
		return expiredDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getIdType() {
		return idType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPhone() {
		return phone;
	}

	public String getShowHistoryCard() {
		return showHistoryCard;
	}

	public void setBankCardType(String bankCardType) {
		this.bankCardType = bankCardType;
	}

	public void setBenefitName(String benefitName) {
		this.benefitName = benefitName;
	}

	public void setCallBackPhone(String callBackPhone) {
		this.callBackPhone = callBackPhone;
	}

	public void setCardCity(String cardCity) {
		this.cardCity = cardCity;
	}

	public void setCardHdname(String cardHdname) {
		this.cardHdname = cardHdname;
	}

	public void setCardIp(String cardIp) {
		this.cardIp = cardIp;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardProvince(String cardProvince) {
		this.cardProvince = cardProvince;
	}

	public void setCardTypeId(String cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public void setCertAddress(String certAddress) {
		this.certAddress = certAddress;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setShowHistoryCard(String showHistoryCard) {
		this.showHistoryCard = showHistoryCard;
	}

}
