/*
 * Holds the values for cancelling a hotel order without a member ID: the order serial ID, the
 * related ID, the cancel type and description, the contact mobile and the client IP. The six
 * Strings have plain accessors, no defaults and no checks. They match NewCancelHotelOrderReqBody
 * field for field, apart from that class's memberId.
 */
package com.qualerel.entity.ReqBodyHotel;

public class NewNonMemberCancelHotelOrderReqBody {
    private String	bookMobile;
    /**
     * 取消原因描述
     */
    private String	cancelDes;
    /**
     * 取消类别
     */
    private String	cancelType;

    /**
     * Stored as passed; no address format is checked.
     */
    private String	clientIP;
    /**
     * 关联ID
     */
    private String	refId;

    private String	serialId;

    public String getBookMobile() {
	return bookMobile;
    }

    public String getCancelDes() {
	return cancelDes;
    }

    public String getCancelType() {
	return cancelType;
    }

    public String getClientIP() {
	return clientIP;
    }

    public String getRefId() {
	return refId;
    }

    public String getSerialId() {
	return serialId;
    }

    public void setBookMobile(String bookMobile) {
	this.bookMobile = bookMobile;
    }

    public void setCancelDes(String cancelDes) {
	this.cancelDes = cancelDes;
    }

    public void setCancelType(String cancelType) {
	this.cancelType = cancelType;
    }

    public void setClientIP(String clientIP) {
	this.clientIP = clientIP;
    }

    public void setRefId(String refId) {
	this.refId = refId;
    }

    public void setSerialId(String serialId) {
	this.serialId = serialId;
    }

}
