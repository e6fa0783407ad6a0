/*
 * Pairs an order id with an order type string in a serializable bean; ORDER_TYPE_SCENERY carries
 * the same text as QueryCondition's constant of that name.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * The order a repeated-order check is about.
 */
public class RepeatOrderCondition implements Serializable {
	public static final String ORDER_TYPE_SCENERY = "scenery";

	private String orderId;
	private String orderType;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
