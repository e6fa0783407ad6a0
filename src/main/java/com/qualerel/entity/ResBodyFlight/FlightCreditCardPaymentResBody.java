/*
 * Holds the outcome of a credit card payment, a Y/N success flag and the order serial number, as
 * Strings with plain accessors.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * GetFlightCreditCardPayment 信用卡支付
 */
public class FlightCreditCardPaymentResBody {
	private String isPaySuc;//是否支付成功：Y支付成功 N未成功
	private String orderSerialId;//订单流水号
	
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
