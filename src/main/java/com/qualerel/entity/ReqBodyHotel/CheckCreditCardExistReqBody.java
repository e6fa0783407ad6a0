/*
 * Holds the five string fields of a credit-card existence check: last four digits, card type name,
 * guarantee type, member and product. Each field starts null and is only read or written through
 * its plain getter and setter, with no validation or defaults.
 */
package com.qualerel.entity.ReqBodyHotel;

public class CheckCreditCardExistReqBody {

	/**
	 * Only the last four digits are carried here, not a full card number.
	 */
	private String cardLastFourNumber;
	private String cardTypeName;
	private String hotelGuanranteeType;
	private String memberId;
	private String productId;

	public String getCardLastFourNumber() {
		return this.cardLastFourNumber;
	}

	public String getCardTypeName() {
		return this.cardTypeName;
	}

	public String getHotelGuanranteeType() {
		return this.hotelGuanranteeType;
	}

	public String getMemberId() {
		return this.memberId;
	}

	public String getProductId() {
		return this.productId;
	}

	public void setCardLastFourNumber(String cardLastFourNumber) {
		this.cardLastFourNumber = cardLastFourNumber;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	public void setHotelGuanranteeType(String hotelGuanranteeType) {
		this.hotelGuanranteeType = hotelGuanranteeType;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
