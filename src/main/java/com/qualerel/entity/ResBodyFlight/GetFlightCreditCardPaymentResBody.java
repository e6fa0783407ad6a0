/*
 * Holds the domestic-channel credit card payment reply with the same two fields as
 * FlightCreditCardPaymentResBody: a Y/N success flag and the order serial number.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * GetFlightCreditCardPayment 国内渠道信用卡支付
 */
public class GetFlightCreditCardPaymentResBody {
	private String isPaySuc;// String 是否支付成功：Y支付成功 N未成功
	private String orderSerialId;// String 订单流水号

	public String getIsPaySuc() {
		return isPaySuc;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setIsPaySuc(String isPaySuc) {
		this.isPaySuc = isPaySuc;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	
}
