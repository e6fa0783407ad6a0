/*
 * Carries the goods description, goods name, order IDs and total amount for an Alipay secure
 * payment request, and its only methods are getters and setters. Unlike several of the other
 * request bodies here, it does not implement Serializable.
 */
package com.qualerel.entity.ReqBodyTravel;

/**
 * 自由行支付宝安全支付请求Body
 *
 */
public class SelfTripAliSecurePayReqBody {
	
	/**
	 * <!--产品描述-->
	 */
	private String goodsDesc;
	/**
	 * <!--商品名称-->
	 */
	private String goodsName;
	
	/**
	 *  <!--订单ID-->
	 */
	private String orderId;
	
	/**
	 * <!--订单流水号-->
	 */
	private String orderSerialId;
	
	/**
	 * <!--订单总金额(单位：元)-->
	 */
	private String totalAmount;

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	/**
	 * The amount is text in yuan, so a value such as "128.50" is stored exactly as written, with
	 * no rounding and no check that it is a number.
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	
}
