/*
 * Holds the reply after placing an international flight order: order, serial and payment ids, a
 * repeat-order flag, a possible price change and a failure description. All values are text with
 * no checks, and the class does not relate the fields to each other.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 生成国际机票订单返回数据
 *
 */
public class CreateInterOrderResBody implements Serializable {
	private String changeDesc;	// String	预订失败原因描述	参见公共代码 ChangeDesc
	/**
	 * A "1"/"0" text flag whose price pair sits in oldPrice and newPrice. Both prices are text, so
	 * a difference needs parsing first; for example, "1200" and "1350" give 150.
	 */
	private String isChangePrice;	// String	是否改价，1是，0否	参见公共代码 IsChange
	private String isRepeatOrder;	// String	订单是否重复下单	参见公共代码 YesOrNo
	private String newPrice;	// String	新价格	
	private String oldPrice;	// String	原价
	private String orderId;	// String	订单Id
	private String orderSerialId;	// String	订单流水号
	private String payId;	// String	支付Id
	public String getChangeDesc() {
		return changeDesc;
	}
	public String getIsChangePrice() {
		return isChangePrice;
	}
	public String getIsRepeatOrder() {
		return isRepeatOrder;
	}
	public String getNewPrice() {
		return newPrice;
	}
	public String getOldPrice() {
		return oldPrice;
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
	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}
	public void setIsChangePrice(String isChangePrice) {
		this.isChangePrice = isChangePrice;
	}
	public void setIsRepeatOrder(String isRepeatOrder) {
		this.isRepeatOrder = isRepeatOrder;
	}
	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}
	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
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
