/*
 * Holds the result of submitting an order: order identifiers, member and binding status, a
 * message, descriptive text about the resource, a start date and a list of PayObject entries.
 * Every value is a String except payList, and each field stays null until its setter runs. It
 * implements Serializable, so standard Java serialization can write it as long as the PayObject
 * elements in payList are serializable too.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.PayObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the default one is computed from the class structure and
 * changes when fields are added, removed or renamed.
 */
public class SelfTripSubmitOrderResBody implements Serializable{
    private String bindType;// 帐号绑定状态 1未绑定 2已绑定
    private String memberId;// 会员卡id
    private String msg;// message
    private String orderFlagDesc;// 支付描述
    private String orderId;// 订单ID
    private String orderSerialId;
    /**
     * Stays null until setPayList is called; the getter returns this same list, not a copy.
     */
    private ArrayList<PayObject> payList;
    private String resourceDetailDesc;// 线路描述
    private String resourceName;// 线路名
    private String resourceProductName;// 最小产品名
    private String startDate;// 出发日期
    private String tempOrder;

    /**
     * Declaring the public no-arg constructor explicitly keeps it available even if other
     * constructors are added, which reflective bean creation relies on.
     */
    public SelfTripSubmitOrderResBody() {
    }

    public String getBindType() {
        return bindType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderFlagDesc() {
        return orderFlagDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSerialId() {
        return orderSerialId;
    }

    public ArrayList<PayObject> getPayList() {
        return payList;
    }

    public String getResourceDetailDesc() {
        return resourceDetailDesc;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceProductName() {
        return resourceProductName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTempOrder() {
        return tempOrder;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderFlagDesc(String orderFlagDesc) {
        this.orderFlagDesc = orderFlagDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    public void setPayList(ArrayList<PayObject> payList) {
        this.payList = payList;
    }

    public void setResourceDetailDesc(String resourceDetailDesc) {
        this.resourceDetailDesc = resourceDetailDesc;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceProductName(String resourceProductName) {
        this.resourceProductName = resourceProductName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTempOrder(String tempOrder) {
        this.tempOrder = tempOrder;
    }

}
