/*
 * Holds the detail of one flight order: order and contact data, price text, capability flags, a
 * response code and message, plus passenger and segment lists. Every scalar is a String, including
 * amounts and yes/no flags, so nothing is parsed or validated here. The two lists start as empty
 * ArrayLists and the getters return them directly, so callers can fill them in place without
 * calling the setters.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.PassengerObj;
import com.qualerel.entity.Flight.SegmentObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 查询订单详情返回实体类
 */
public class QueryOrderDetailResBody implements Serializable {
    /**
     * 订单生成日期
     */
    private String createDate;
    /**
     * 商家ID
     */
    private String currentMerchantId;
    /**
     * 距离出行时间
     */
    private String flightDaySpan;
    /**
     * 是否可取消
     */
    private String isCanCancel;
    /**
     * 是否可点评
     */
    private String isCanDP;
    /**
     * 是否可支付
     */
    private String isCanPay;
    /**
     * 航班类型
     */
    private String kind;
    /**
     * 联系人电子邮件
     */
    private String linkEmail;
    /**
     * 联系人手机号
     */
    private String linkMobile;
    /**
     * 联系人姓名
     */
    private String linkName;
    /**
     * 订单标签描述
     */
    private String orderFlagDesc;
    /**
     * 订单编号
     */
    private String orderSerialId;
    /**
     * 实付款金额
     */
    private String payAmount;
    /**
     * 订单价格
     */
    private String price;
    /**
     * 订单总价描述
     */
    private String priceDes;
    /**
     * 返回码
     */
    private String respCode;
    /**
     * 返回信息
     */
    private String respDesc;
    /**
     * 订单状态
     */
    private String result;
    /**
     * 是否为半小时以内订单
     */
    private String shortSegment;
    /**
     * 退改签规则
     */
    private String tGQRule;
    /**
     * 乘客列表
     */
    private ArrayList<PassengerObj> passengerList = new ArrayList<>();
    /**
     * 航班行程列表
     */
    private ArrayList<SegmentObject> segmentList = new ArrayList<>();

    public String getCreateDate() {
        return createDate;
    }

    public String getCurrentMerchantId() {
        return currentMerchantId;
    }

    public String getFlightDaySpan() {
        return flightDaySpan;
    }

    /**
     * Returns the flag exactly as set; no boolean conversion happens, so callers compare the text
     * themselves, and the same holds for isCanDP and isCanPay.
     */
    public String getIsCanCancel() {
        return isCanCancel;
    }

    public String getIsCanDP() {
        return isCanDP;
    }

    public String getIsCanPay() {
        return isCanPay;
    }

    public String getKind() {
        return kind;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getOrderFlagDesc() {
        return orderFlagDesc;
    }

    public String getOrderSerialId() {
        return orderSerialId;
    }

    /**
     * Returns the live list; without a setter call this is the empty list made at construction,
     * unless setPassengerList stored null.
     */
    public ArrayList<PassengerObj> getPassengerList() {
        return passengerList;
    }

    /**
     * Kept as text next to price; the class does not relate payAmount to price, so any difference
     * must be computed by the caller.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDes() {
        return priceDes;
    }

    /**
     * The response code sits beside the order fields and nothing here ties them together, so any
     * field the filler of this body does not set stays null whatever the code says.
     */
    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public String getResult() {
        return result;
    }

    public ArrayList<SegmentObject> getSegmentList() {
        return segmentList;
    }

    public String getShortSegment() {
        return shortSegment;
    }

    /**
     * The accessor is gettGQRule with a lowercase t, matching the field; bean-style tools that
     * derive names from accessors see the property as tGQRule, so renaming the field or accessor
     * alone changes the name they use.
     */
    public String gettGQRule() {
        return tGQRule;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrentMerchantId(String currentMerchantId) {
        this.currentMerchantId = currentMerchantId;
    }

    public void setFlightDaySpan(String flightDaySpan) {
        this.flightDaySpan = flightDaySpan;
    }

    public void setIsCanCancel(String isCanCancel) {
        this.isCanCancel = isCanCancel;
    }

    public void setIsCanDP(String isCanDP) {
        this.isCanDP = isCanDP;
    }

    public void setIsCanPay(String isCanPay) {
        this.isCanPay = isCanPay;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setOrderFlagDesc(String orderFlagDesc) {
        this.orderFlagDesc = orderFlagDesc;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    /**
     * Stores the given list by reference, so later changes made by the caller show through the
     * getter; null replaces the empty default.
     */
    public void setPassengerList(ArrayList<PassengerObj> passengerList) {
        this.passengerList = passengerList;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceDes(String priceDes) {
        this.priceDes = priceDes;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Follows the same reference rule as setPassengerList, for the segment list.
     */
    public void setSegmentList(ArrayList<SegmentObject> segmentList) {
        this.segmentList = segmentList;
    }

    public void setShortSegment(String shortSegment) {
        this.shortSegment = shortSegment;
    }

    public void settGQRule(String tGQRule) {
        this.tGQRule = tGQRule;
    }

}
