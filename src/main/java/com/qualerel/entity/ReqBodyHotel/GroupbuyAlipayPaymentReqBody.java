/*
 * Holds the values for a group-buy Alipay payment request as seven String properties, each with a
 * plain getter and setter. Nothing here validates, converts or defaults a value, so every field
 * reads null until its setter runs, and the last setter call for a field wins.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GroupbuyAlipayPaymentReqBody {
    /**
     * 支付金额
     */
    private String amount;
    /**
     * 使用支付网关代码
     */
    private String cashierCode;
    /**
     * 商品描述
     */
    private String goodsDesc;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 团购Id
     */
    private String groupBuyId;
    /**
     * 订单号
     */
    private String orderSerialId;
    /**
     * 支付宝支付完成后的回调URL
     */
    private String returnUrl;

    public String getAmount() {
	return amount;
    }

    public String getCashierCode() {
	return cashierCode;
    }

    public String getGoodsDesc() {
	return goodsDesc;
    }

    public String getGoodsName() {
	return goodsName;
    }

    public String getGroupBuyId() {
	return groupBuyId;
    }

    public String getOrderSerialId() {
	return orderSerialId;
    }

    public String getReturnUrl() {
	return returnUrl;
    }

    /**
     * The amount is kept as text exactly as passed in, with no numeric parsing or rounding here,
     * so any formatting such as decimal places is settled by the caller.
     */
    public void setAmount(String amount) {
	this.amount = amount;
    }

    public void setCashierCode(String cashierCode) {
	this.cashierCode = cashierCode;
    }

    public void setGoodsDesc(String goodsDesc) {
	this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
	this.goodsName = goodsName;
    }

    public void setGroupBuyId(String groupBuyId) {
	this.groupBuyId = groupBuyId;
    }

    public void setOrderSerialId(String orderSerialId) {
	this.orderSerialId = orderSerialId;
    }

    public void setReturnUrl(String returnUrl) {
	this.returnUrl = returnUrl;
    }

}
