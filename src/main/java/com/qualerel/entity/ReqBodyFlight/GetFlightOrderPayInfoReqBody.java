/*
 * Holds four String identifiers for one payment-information request as a Serializable mutable
 * bean. The getters return exactly what the setters stored, null included.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

public class GetFlightOrderPayInfoReqBody implements Serializable {
    /**
     * 会员id
     */
    private String memberId;
    /**
     * 联系人号码
     */
    private String linkMobile;
    /**
     * 订单号
     */
    private String orderId;
    /**
     * orderSerialId 底层返回的id,有两个，gpo和酒店
     *
     */
    private String orderSerialId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The serial id is kept separately from orderId, and neither setter reads the other. Pairing
     * the two consistently is up to the caller.
     */
    public String getOrderSerialId() {
        return orderSerialId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

}
