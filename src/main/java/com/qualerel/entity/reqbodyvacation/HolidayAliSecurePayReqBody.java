/*
 * Holds the parameters of a secure payment call for a holiday order: order and member ids, pay
 * order id, batch id, goods name and description, total amount and an Appoint value. Each value is
 * a String that is stored and returned exactly as set.
 */
package com.qualerel.entity.reqbodyvacation;

public class HolidayAliSecurePayReqBody {

	/**
	 * Four fields begin with a capital letter while their accessors use the usual getX and setX
	 * names. Bean-based mapping therefore sees the properties appoint, batchId, orderSerialId and
	 * totalAmount, whereas field-based mapping sees Appoint, BatchId, OrderSerialId and
	 * TotalAmount.
	 */
	private String Appoint;
	private String BatchId;
	private String OrderSerialId;
	private String TotalAmount;
	private String goodsDesc;
	private String goodsName;
	private String memberId;
	private String orderId;
	private String payOrderId;


	public String getAppoint() {
		return Appoint;
	}

	public String getBatchId() {
		return BatchId;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return OrderSerialId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getTotalAmount() {
		return TotalAmount;
	}

	public void setAppoint(String appoint) {
		// No this prefix is needed, because the parameter appoint differs in case from the field
		// Appoint, so the assignment reaches the field.
		Appoint = appoint;
	}

	public void setBatchId(String batchId) {
		BatchId = batchId;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		OrderSerialId = orderSerialId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setTotalAmount(String totalAmount) {
		TotalAmount = totalAmount;
	}
}
