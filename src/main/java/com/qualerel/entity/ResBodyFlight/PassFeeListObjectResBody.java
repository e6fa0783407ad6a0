/*
 * Holds one passenger's refund figures as three Strings: passenger id, fee and amount. Nothing is
 * parsed or checked, so a value such as "12.50" stays text and any arithmetic on fee and amount is
 * left to callers.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 申请退款乘机人费用列表
 */
public class PassFeeListObjectResBody implements Serializable {
    /**
     * 乘机人id
     */
    private String passId;
    /**
     * 乘机人退款手续费
     */
    private String refundFee;
    /**
     * 乘机人退款金额
     */
    private String refundPrice;

    public String getPassId() {
        return passId;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

}
