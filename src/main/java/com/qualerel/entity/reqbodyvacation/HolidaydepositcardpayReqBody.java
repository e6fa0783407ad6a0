/*
 * Holds seven string fields naming an order, its batch, goods, payment order, serial number,
 * amount and member, each with a plain getter and setter. No field is checked, parsed or
 * defaulted. Unset fields read as null, even the ones whose comments mark them as required.
 */
package com.qualerel.entity.reqbodyvacation;

/**
 * Does not implement Serializable, unlike most sibling classes. Java serialization of an instance,
 * or of any serializable object that holds one, throws NotSerializableException.
 */
public class HolidaydepositcardpayReqBody {
	
	/**订单主订单号(必填)
	 */
	private String orderId;
	private String batchId;
	/**
	 * 商品名称（必填）
	 */
	private String goodsName;
	/**
	 * 支付订单号码（必填）
	 */
	private String payOrderId;
	/**
	 * 订单流水号
	 */
	private String orderSerialId;
	/**
	 * 支付金额
	 */
	private String totalAmount;
	/**
	 * 会员ID
	 */
	private String memberId;
	public String getBatchId() {
		return batchId;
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
		return orderSerialId;
	}
	public String getPayOrderId() {
		return payOrderId;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setBatchId(String batchId) {
		this.batchId = batchId;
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
		this.orderSerialId = orderSerialId;
	}
	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	
	
	
}
