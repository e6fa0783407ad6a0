/*
 * Four string fields, all null until set, name the saved card by card type, guarantee type, member
 * and product. Unlike CheckCreditCardExistReqBody, it carries no card digits.
 */
package com.qualerel.entity.ReqBodyHotel;

/**
 * <p>删除常用卡
 */
public class DeleteCommonCreditCardReqBody {

	private String cardTypeName;
	private String hotelGuanranteeType;
	private String memberId;
	private String productId;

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
