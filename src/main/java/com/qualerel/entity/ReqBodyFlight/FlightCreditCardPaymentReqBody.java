/*
 * Holds the values of a card payment request as plain Strings. Each field starts null, is written
 * through its setter and read back through its getter. Nothing is checked or converted on the way.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 机票 网银或信用卡支付 接口（send） 的body
 *
 */
public class FlightCreditCardPaymentReqBody {
	private String cardLastFourNumber;  //银行卡后四位
	/**
	 * Although the field comment reads as a yes/no question, the value is a free String, and
	 * whatever coding the caller picks is passed along unchanged.
	 */
	private String cardType;  //是否为信用卡
	private String handler;   //请求接口
	/**
	 * Also a String with no fixed values, so any flag value it carries must match what the
	 * receiver of the request expects.
	 */
	private String isUseReserveCreditCard;
	private String memberId;   //用户id
	private String orderId;    //订单id
	private String orderSerialId;  //订单流水号
	private String payId;          //支付id

	public String getCardLastFourNumber() {
		return cardLastFourNumber;
	}

	public String getCardType() {
		return cardType;
	}

	public String getHandler() {
		return handler;
	}

	public String getIsUseReserveCreditCard() {
		return isUseReserveCreditCard;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getPayId() {
		return payId;
	}

	public void setCardLastFourNumber(String cardLastFourNumber) {
		this.cardLastFourNumber = cardLastFourNumber;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setIsUseReserveCreditCard(String isUseReserveCreditCard) {
		this.isUseReserveCreditCard = isUseReserveCreditCard;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

}
