/*
 * Represents one installment of a split payment as String fields with plain accessors,
 * Serializable like the payment option node.
 */
package com.qualerel.entity.vacation;

import java.io.Serializable;

/**
 * 分次支付 - 应答报文payList节点
 */
public class PaymentTimesObject implements Serializable {
    private String batchId;//批次ID
    /**
     * isPay holds its codes as text, so checks compare strings: "1".equals(getIsPay()) stays false
     * when the value is null instead of throwing.
     */
    private String isPay;//是否可支付(-1:不需该批支付，0：不可支付，1：可以支付)
    private String isPayDes;//支付截止条件信息
    private String payAmount;//支付金额
    /**
     * payType codes are text as well; a value outside the listed ones is stored without complaint.
     */
    private String payType;//支付类型(1：预存，0：现付，2：保险 34:第三方支付)
    private String payTypeDes;//支付类型描述(预存，现付)

    public String getBatchId() {
        return batchId;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getIsPayDes() {
        return isPayDes;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeDes() {
        return payTypeDes;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setIsPayDes(String isPayDes) {
        this.isPayDes = isPayDes;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeDes(String payTypeDes) {
        this.payTypeDes = payTypeDes;
    }
}
