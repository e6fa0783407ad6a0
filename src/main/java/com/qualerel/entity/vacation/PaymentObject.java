/*
 * Describes one payment option in a reply's list as four String fields; it is Serializable, and
 * since every field is a String the whole object can go through Java serialization.
 */
package com.qualerel.entity.vacation;

import java.io.Serializable;

/**
 * 支付方式 - 应答报文payTypeList节点
 */
public class PaymentObject implements Serializable {
    /**
     * payAmount is stored as given; any discount subtraction happens before it is set, not in this
     * class.
     */
    private String payAmount;//实际支付金额（领取优惠金额相减后的）
    private String payType;//支付类型
    private String payTypeDesc;//支付描述(目前包括：全部预存，全部现付，在线支付)
    private String payTypeRemark;//支付描述补充

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public String getPayTypeRemark() {
        return payTypeRemark;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public void setPayTypeRemark(String payTypeRemark) {
        this.payTypeRemark = payTypeRemark;
    }
}
