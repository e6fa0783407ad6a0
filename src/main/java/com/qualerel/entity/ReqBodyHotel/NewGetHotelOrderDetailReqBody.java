/*
 * Holds the request values for a member's hotel order detail: the order serial ID, the member ID,
 * the contact mobile and the isRealTimeData flag, all as Strings with plain accessors.
 * NewNonMeberGetHotelOrderDetailReqBody has the same fields except memberId.
 */
package com.qualerel.entity.ReqBodyHotel;

public class NewGetHotelOrderDetailReqBody {

    private String bookMobile;

    private String isRealTimeData;

    private String memberId;

    private String orderSerialId;

    public String getBookMobile() {
	return bookMobile;
    }

    public String getIsRealTimeData() {
	return isRealTimeData;
    }

    public String getMemberId() {
	return memberId;
    }

    public String getOrderSerialId() {
	return orderSerialId;
    }

    public void setBookMobile(String bookMobile) {
	this.bookMobile = bookMobile;
    }

    public void setIsRealTimeData(String isRealTimeData) {
	this.isRealTimeData = isRealTimeData;
    }

    public void setMemberId(String memberId) {
	this.memberId = memberId;
    }

    public void setOrderSerialId(String orderSerialId) {
	this.orderSerialId = orderSerialId;
    }

}
