/*
 * Identifies one hotel order to delete by its order serial id, together with the member id and the
 * booking mobile number; all three are plain strings with unchecked getters and setters, null
 * until set.
 */
package com.qualerel.entity.ReqBody;

public class DeleteHotelOrderReqBody {
    private String bookMobile;
    private String memberId;
    private String orderSerialId;

    public String getBookMobile() {
        return this.bookMobile;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getOrderSerialId() {
        return this.orderSerialId;
    }

    public void setBookMobile(String bookMobile) {
        this.bookMobile = bookMobile;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }
}
