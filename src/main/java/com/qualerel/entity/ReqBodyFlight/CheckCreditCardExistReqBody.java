/*
 * Holder for four string values (card last digits, card type name, member id and product id), each
 * with a plain getter and setter and no checks.
 */
package com.qualerel.entity.ReqBodyFlight;

public class CheckCreditCardExistReqBody {
	
	/**
	 * Stored as text; nothing here enforces a length of four or digits only.
	 */
	private String cardLastFourNumber;
	private String cardTypeName;
	private String memberId;
	private String productId;
	public String getCardLastFourNumber() {
		return cardLastFourNumber;
	}
	public String getCardTypeName() {
		return cardTypeName;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getProductId() {
		return productId;
	}
	public void setCardLastFourNumber(String cardLastFourNumber) {
		this.cardLastFourNumber = cardLastFourNumber;
	}
	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	

}
