/*
 * Holds the values for cancelling a hotel order: the order serial ID, the related ID, the cancel
 * type and description, the contact mobile, the client IP and the member ID. All seven are Strings
 * with plain accessors, no defaults and no validation.
 */
package com.qualerel.entity.ReqBodyHotel;

public class NewCancelHotelOrderReqBody {

    private String bookMobile;
    /**
     * 取消原因描述
     */
    private String cancelDes;
    /**
     * 取消类别
     */
    private String cancelType;

    private String clientIP;

    /**
     * This member ID is the one field NewNonMemberCancelHotelOrderReqBody lacks; the other six
     * fields match it by name and type.
     */
    private String memberId;
    /**
     * 关联ID
     */
    private String refId;

    private String serialId;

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

    public String getMemberId() {
	return memberId;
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

    public void setMemberId(String memberId) {
	this.memberId = memberId;
    }

    public void setRefId(String refId) {
	this.refId = refId;
    }

    public void setSerialId(String serialId) {
	this.serialId = serialId;
    }

}
