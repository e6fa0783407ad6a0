/*
 * Reply holding one order id, readable through its getter only.
 */
package com.qualerel.entity.ResBodyScenery;

public class SceneryYiYuanSubmitResBody {

	private String orderId;

	public String getOrderId() {
		return orderId;
	}
}
