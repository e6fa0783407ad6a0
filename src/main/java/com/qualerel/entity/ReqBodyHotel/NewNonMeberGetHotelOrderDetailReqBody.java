/*
 * Holds the values for looking up a hotel order detail without a member ID: the order serial ID,
 * the contact mobile and the isRealTimeData flag, all as Strings with plain accessors and no
 * defaults.
 */
package com.qualerel.entity.ReqBodyHotel;

public class NewNonMeberGetHotelOrderDetailReqBody {

    private String	bookMobile;

    private String	isRealTimeData;

    private String	orderSerialId;

    public String getBookMobile() {
	return bookMobile;
    }

    public String getIsRealTimeData() {
	return isRealTimeData;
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

    public void setOrderSerialId(String orderSerialId) {
	this.orderSerialId = orderSerialId;
    }

}
