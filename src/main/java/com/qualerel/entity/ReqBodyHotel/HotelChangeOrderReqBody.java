/*
 * Carries the new arrival time, stay dates and room count for changing an existing hotel order,
 * together with the order, hotel, room-type, policy, supplier and member identifiers. All fourteen
 * values are Strings behind plain getters and setters with no checks or defaults, so each reads
 * null until set. Dates and counts stay as text, leaving any format and range rules to whoever
 * fills or reads the object.
 */
package com.qualerel.entity.ReqBodyHotel;

public class HotelChangeOrderReqBody {
    /**
     * 修改后的到店时间
     */
    private String arriveTime;
    /**
     * 修改后的入住时间
     */
    private String changeComeDate;
    /**
     * 修改后的离店时间
     */
    private String changeLeaveDate;
    /**
     * 修改后的房间数量
     */
    private String changeRoomCount;
    /**
     * 此次订单的酒店ID
     */
    private String hotelId;
    /**
     * 下单用户的ip
     */
    private String ip;
    /**
     * 用来接收确认的联系手机号
     */
    private String linkMobile;
    /**
     * 用户ID
     */
    private String memberId;
    /**
     * 会员名
     */
    private String memberName;
    /**
     * 政策ID
     */
    private String policyId;
    /**
     * 此次订单的房型ID
     */
    private String roomTypeId;
    /**
     * 订单ID
     */
    private String serialid;
    /**
     * 服务名称
     */
    private String serviceName;
    /**
     * 供应商ID
     */
    private String supplierId;

    public String getArriveTime() {
	return arriveTime;
    }

    public String getChangeComeDate() {
	return changeComeDate;
    }

    public String getChangeLeaveDate() {
	return changeLeaveDate;
    }

    /**
     * Returned as text, so a caller that needs a number must parse it and handle null or
     * non-numeric input itself; nothing here ensures the count is positive.
     */
    public String getChangeRoomCount() {
	return changeRoomCount;
    }

    public String getHotelId() {
	return hotelId;
    }

    public String getIp() {
	return ip;
    }

    public String getLinkMobile() {
	return linkMobile;
    }

    public String getMemberId() {
	return memberId;
    }

    public String getMemberName() {
	return memberName;
    }

    public String getPolicyId() {
	return policyId;
    }

    public String getRoomTypeId() {
	return roomTypeId;
    }

    /**
     * Bean-style introspection derives the property name serialid from this lowercase-i accessor
     * pair, unlike the serialId properties of the cancel request classes, so renaming either
     * accessor changes the exposed name.
     */
    public String getSerialid() {
	return serialid;
    }

    public String getServiceName() {
	return serviceName;
    }

    public String getSupplierId() {
	return supplierId;
    }

    public void setArriveTime(String arriveTime) {
	this.arriveTime = arriveTime;
    }

    /**
     * No check links the new arrival and leave dates, so a leave date before the arrival date is
     * accepted as is.
     */
    public void setChangeComeDate(String changeComeDate) {
	this.changeComeDate = changeComeDate;
    }

    public void setChangeLeaveDate(String changeLeaveDate) {
	this.changeLeaveDate = changeLeaveDate;
    }

    public void setChangeRoomCount(String changeRoomCount) {
	this.changeRoomCount = changeRoomCount;
    }

    public void setHotelId(String hotelId) {
	this.hotelId = hotelId;
    }

    public void setIp(String ip) {
	this.ip = ip;
    }

    public void setLinkMobile(String linkMobile) {
	this.linkMobile = linkMobile;
    }

    public void setMemberId(String memberId) {
	this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
	this.memberName = memberName;
    }

    public void setPolicyId(String policyId) {
	this.policyId = policyId;
    }

    public void setRoomTypeId(String roomTypeId) {
	this.roomTypeId = roomTypeId;
    }

    public void setSerialid(String serialid) {
	this.serialid = serialid;
    }

    public void setServiceName(String serviceName) {
	this.serviceName = serviceName;
    }

    public void setSupplierId(String supplierId) {
	this.supplierId = supplierId;
    }

}
