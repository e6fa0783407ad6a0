/*
 * Holds the fields for a WeChat Pay pre-order request on a trip order: goods name, contact mobile,
 * member ID, order ID, order serial ID and total amount. It implements Serializable and has only
 * plain accessors, so each value is null until set and is returned unchanged.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * 微信支付自由行预下单请求数据
 *
 */
public class SelfTripWeixinPaymentReqBody implements Serializable {
    /**
     * <!--产品名称-->
     */
    private String goodsName;
    /**
     * <!--微信支付完成后微信回调打电话通知的手机号数据-->
     */
    private String linkMobile;
    /**
     * <!--用户ID-->
     */
    private String memberId;
    /**
     * <!--订单ID-->
     */
    private String orderId;
    /**
     * <!--订单流水号-->
     */
    private String orderSerialId;
    /**
     * <!--交易金额(单位：元)-->
     */
    private String totalAmount;

    public String getGoodsName() {
        return goodsName;
    }

    public String getLinkMobile() {
        return linkMobile;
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The mobile number is stored as given; no format check happens here.
     */
    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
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

    /**
     * The amount is text in yuan, so "99.00" and "99" are different strings and are passed on as
     * written, with no rounding or conversion.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


}
