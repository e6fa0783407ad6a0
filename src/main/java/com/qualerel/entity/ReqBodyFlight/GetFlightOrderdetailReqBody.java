/*
 * Holds seven String values for an order-detail request as a Serializable bean. Each field has one
 * plain getter and setter and no default, so every field starts as null.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

/**
 *    航班订单详情接口	GetFlightOrderdetail
 */
public class GetFlightOrderdetailReqBody  implements Serializable{
    /**
     * 航班订单ID
     */
    private String orderId;
    /**
     * 会员Id
     */
    private String memberId;
    /**
     * 请求类型（0：请求正常订单详情；1：保险单）
     */
    private String requestType;
    /**
     * 联系人手机
     */
    private String linkMobile;
    /**
     * 是否获取最新数据（0：缓存数据；1：最新数据）
     */
    private String isRealTimeData;
    /**
     * 退废类型（0：请求退废流水中退废类型为空的订单；1：请求退废流水中需要退废的订单；2：请求退废流水中改签的订单；3：请求退废流水中拒绝退改的订单；默认为0；）
     */
    private String endorseType;
    /**
     * 退废审核类型（0：表示退废信息验证；1：表示退废重新申请）
     */
    private String endorseSubType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * requestType stays text. A reader must compare strings such as "0" and "1", and the setter
     * accepts any other text as well.
     */
    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    /**
     * Unset means null, not "0". A caller wanting the cached-data code must set "0" itself.
     */
    public String getIsRealTimeData() {
        return isRealTimeData;
    }

    public void setIsRealTimeData(String isRealTimeData) {
        this.isRealTimeData = isRealTimeData;
    }

    /**
     * endorseType and endorseSubType are stored independently. The setters do not check that a
     * sub-type fits the chosen type, and an unset type reads as null rather than "0".
     */
    public String getEndorseType() {
        return endorseType;
    }

    public void setEndorseType(String endorseType) {
        this.endorseType = endorseType;
    }

    public String getEndorseSubType() {
        return endorseSubType;
    }

    public void setEndorseSubType(String endorseSubType) {
        this.endorseSubType = endorseSubType;
    }
}
