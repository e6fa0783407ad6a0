/*
 * Serializable holder for three string keys of a cruise order detail lookup, each behind a plain
 * getter and setter with no checks; fields left unset stay null.
 */
package com.qualerel.entity.ReqBodyCruiseShip;

import java.io.Serializable;

/**
 * 邮轮订单详情requestBody
 */
public class GetCruiseShipOrderDetailReqBody implements Serializable {
    private String memberId;        // 会员ID
    private String orderId;         // 订单ID
    /**
     * Nothing here links it to orderId, so a caller may set both, either one, or neither.
     */
    private String orderSerialId;

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSerialId() {
        return orderSerialId;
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
}
