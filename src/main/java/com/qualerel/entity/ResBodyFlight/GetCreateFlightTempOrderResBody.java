/*
 * Holds the identifiers returned when a flight order is stored as a draft: the outbound order ID
 * and serial number, plus an optional return-order pair.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * GetCreateFlightTempOrder 暂存订单
 */
public class GetCreateFlightTempOrderResBody {
	/**
	 * Null when no return order came back, so callers must handle the pair being absent.
	 */
	private String backOrderId;//String 若有返单，则返单ID会返回（仅国内单程暂无此功能）
	private String backSerialId;//String 若有返单，则返单流水号会返回（仅国内单程暂无此功能）
	private String orderId;//String 订单ID（单程）
	private String orderSerialId;//String 订单流水号（单程）

	public String getBackOrderId() {
		return backOrderId;
	}

	public String getBackSerialId() {
		return backSerialId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setBackOrderId(String backOrderId) {
		this.backOrderId = backOrderId;
	}

	public void setBackSerialId(String backSerialId) {
		this.backSerialId = backSerialId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	
}
