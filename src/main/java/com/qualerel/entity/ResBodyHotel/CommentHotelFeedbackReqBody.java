/*
 * Builds a hotel feedback request from member id and name, order number, a room count and a list
 * of CommentHotelCheckInReqBody stay entries. The room count is a String and is never checked
 * against the list size, so the two can disagree.
 */
package com.qualerel.entity.ResBodyHotel;

import java.util.ArrayList;

public class CommentHotelFeedbackReqBody {

    /**
     * 酒店入住信息数据
     */
    private ArrayList<CommentHotelCheckInReqBody> checkininfodetaillist;
    /**
     * 会员ID
     */
    private String memberId;

    /**
     * 用户名
     */
    private String memberName;
    /**
     * 订单号
     */
    private String orderSerialid;
    /**
     * 订单的房间数
     */
    private String orderrooms;

    /**
     * Returns the stored list itself, or null if none was set, since the field has no empty
     * default.
     */
    public ArrayList<CommentHotelCheckInReqBody> getCheckininfodetaillist() {
        return checkininfodetaillist;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrderSerialid() {
        return orderSerialid;
    }

    public String getOrderrooms() {
        return orderrooms;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it appear in this request.
     */
    public void setCheckininfodetaillist(ArrayList<CommentHotelCheckInReqBody> checkininfodetaillist) {
        this.checkininfodetaillist = checkininfodetaillist;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderSerialid(String orderSerialid) {
        this.orderSerialid = orderSerialid;
    }

    public void setOrderrooms(String orderrooms) {
        this.orderrooms = orderrooms;
    }

}
