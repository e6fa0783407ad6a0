/*
 * Carries seven String values for one payment request as a mutable bean. Each setter stores its
 * argument as given, each getter returns it, and every field is null until set.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 用于封装GetFlightAlipayPaymentFactory
 */
public class GetFlightAlipayPaymentReqBody {
    /**
     * 订单号
     */
    private String orderId;
    /**
     * 用于区分线下和线上,handler=4表示线下，5表示线上
     */
    private String handler;
    /**
     * 合作者id
     */
    private String partnerToken;
    /**
     * 是用支付宝还是网银:  payMethod=2网银  payMethod=3支付宝
     */
    private String payMethod;
    /**
     * 支付宝的返回地址
     */
    private String returnUrl;
    /**
     * 支付宝的通知地址
     */
    private String showUrl;
    /**
     * 银行名称（网银直连要传，如果不是网银直连，bankName为空）
     */
    private String bankName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The handler code is text, so "4" and "5" are compared as strings by any reader; other values
     * are stored without complaint.
     */
    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getPartnerToken() {
        return partnerToken;
    }

    public void setPartnerToken(String partnerToken) {
        this.partnerToken = partnerToken;
    }

    /**
     * The method code is plain text, so a value outside the expected codes, such as "7", is kept
     * and returned unchanged.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    /**
     * The field stays null when never set, because the setter applies no default and does not
     * replace null with anything.
     */
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
