/*
 * Holds the order ID, order serial ID and total amount for a payment request, using plain
 * accessors and without implementing Serializable.
 */
package com.qualerel.entity.ReqBodyTravel;

public class YilianpayReqBody {
    /**
     * <!--订单ID-->
     */
    private String orderId;
    /**
     * <!--订单流水号-->
     */
    private String orderSerialId;
    /**
     * <!--订单总金额(单位：元)-->
     */
    private String totalAmount;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSerialId() {
        return orderSerialId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    /**
     * The amount in yuan is stored as the caller's text, with no rounding and no check that it is
     * numeric.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


}
