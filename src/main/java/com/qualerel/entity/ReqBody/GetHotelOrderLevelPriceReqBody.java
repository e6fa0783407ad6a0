/*
 * Carries only a hotel order serial id, as a string that is null until set.
 */
package com.qualerel.entity.ReqBody;

public class GetHotelOrderLevelPriceReqBody {
    private String orderSerialId;

    public String getOrderSerialId() {
        return this.orderSerialId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }
}
