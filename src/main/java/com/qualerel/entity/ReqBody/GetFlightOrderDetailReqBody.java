/*
 * Identifies a flight order for a detail lookup by order id and order serial id, plus the member
 * id and device id. Every field is a nullable String with plain accessors.
 */
package com.qualerel.entity.ReqBody;

import java.io.Serializable;

/**
 * Implements Serializable, and because every field is a String, Java serialization writes all four
 * fields without any custom handling.
 */
public class GetFlightOrderDetailReqBody
        implements Serializable {
    private String deviceId;
    private String memberId;
    private String orderId;
    private String orderSerialId;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderSerialId() {
        return this.orderSerialId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }
}
