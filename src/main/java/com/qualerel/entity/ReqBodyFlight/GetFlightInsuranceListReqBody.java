/*
 * Holds two String request values in a mutable bean with one getter and setter each; both are null
 * until set.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 航班保险组合
 */
public class GetFlightInsuranceListReqBody {
    /**
     * 航班订单号
     */
    private String orderId;
    /**
     * 商家是否返回保险费用（1:表示返回；0:或其它表示不用返回）默认
     */
    private String insuranceTax;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Only the caller interprets this flag. The setter accepts any text, including null.
     */
    public String getInsuranceTax() {
        return insuranceTax;
    }

    public void setInsuranceTax(String insuranceTax) {
        this.insuranceTax = insuranceTax;
    }
}
