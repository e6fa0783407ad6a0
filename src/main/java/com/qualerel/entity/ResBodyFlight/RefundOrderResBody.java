/*
 * Holds the reply to a refund submission: the refund order number, success flags for the
 * submission and the text message, an error code and message, and the order number. All values,
 * flags included, are Strings, so callers compare text rather than booleans.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 申请退款返回实体类
 */
public class RefundOrderResBody implements Serializable {

    /**
     * 申请退款单编号
     */
    private String changeOrderId;
    /**
     * 提交退款单错误码
     */
    private String errorCode;
    /**
     * 提交退款单错误信息
     */
    private String errorMsg;
    /**
     * 是否成功发送短信
     */
    private String isSMSSuc;
    /**
     * 是否成功提交退款单
     */
    private String isSuc;
    /**
     * 订单号
     */
    private String orderSerialid;

    public String getChangeOrderId() {
        return changeOrderId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIsSMSSuc() {
        return isSMSSuc;
    }

    /**
     * Returns the flag text as set; nothing converts it to a boolean, and null means it was never
     * set.
     */
    public String getIsSuc() {
        return isSuc;
    }

    /**
     * Uses orderSerialid with a lowercase id, unlike orderSerialId in the order detail body, so
     * name-based mapping treats them as different keys.
     */
    public String getOrderSerialid() {
        return orderSerialid;
    }

    public void setChangeOrderId(String changeOrderId) {
        this.changeOrderId = changeOrderId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIsSMSSuc(String isSMSSuc) {
        this.isSMSSuc = isSMSSuc;
    }

    public void setIsSuc(String isSuc) {
        this.isSuc = isSuc;
    }

    public void setOrderSerialid(String orderSerialid) {
        this.orderSerialid = orderSerialid;
    }

}
