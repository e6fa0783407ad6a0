/*
 * Carries the result of a ticket booking call: a return code with its description and two order
 * identifiers. The class is not Serializable, unlike the order detail and list types, and each
 * value is stored unchanged.
 */
package com.qualerel.entity.ResBodyTrain;

/**
 * 订票的返回值
 */

public class TrainOrderResBody {
    /**
     * 返回码
     */
    private String retCode;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 返回描述
     */
    private String retDesc;
    /**
     * 同程订单ID
     */
    private String orderSerId;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSerId() {
        return orderSerId;
    }

    /**
     * Returned as stored; no mapping from code to meaning is done here.
     */
    public String getRetCode() {
        return retCode;
    }

    public String getRetDesc() {
        return retDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerId(String orderSerId) {
        this.orderSerId = orderSerId;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetDesc(String retDesc) {
        this.retDesc = retDesc;
    }
}
