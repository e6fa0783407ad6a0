/*
 * Carries seven String fields, all written through setters and none readable through a getter.
 * Values that look numeric, such as tickets and refundMoney, stay Strings, so any formatting or
 * rounding must happen before they are set.
 */
package com.qualerel.entity.ReqBodyScenery;

import java.io.Serializable;

/**
 * Request body of a refund bill: order, serial, refund type, operator, ticket count and amount.
 */
public class GetCreateRefundBillReqBody implements Serializable {

	private String orderId;
	private String serialId;
	private String type;
	private String operatorId;
	private String operatorName;
	private String tickets;
	private String refundMoney;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

	/**
	 * The amount is stored as given, with no parsing or range check here.
	 */
	public void setRefundMoney(String refundMoney) {
		this.refundMoney = refundMoney;
	}
}
