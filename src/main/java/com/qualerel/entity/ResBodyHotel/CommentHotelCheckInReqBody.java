/*
 * Describes one hotel stay entry for a feedback request: guest name, remark, room number, arrival
 * and departure dates. Dates are plain Strings with no format check, and comeDate is never
 * compared with leaveDate, so a departure before arrival passes through unchanged.
 */
package com.qualerel.entity.ResBodyHotel;

/**
 * Not Serializable, unlike most response bodies here; it is the element type of the stay list in
 * CommentHotelFeedbackReqBody.
 */
public class CommentHotelCheckInReqBody {

    /**
     * 住客姓名
     */
    private String checkInName;
    /**
     * 入住备注
     */
    private String checkInRemark;
    /**
     * 房号
     */
    private String checkInRoomNo;
    /**
     * 入住日期
     */
    private String comeDate;
    /**
     * 离店日期
     */
    private String leaveDate;

    public String getCheckInName() {
        return checkInName;
    }

    public String getCheckInRemark() {
        return checkInRemark;
    }

    public String getCheckInRoomNo() {
        return checkInRoomNo;
    }

    public String getComeDate() {
        return comeDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setCheckInName(String checkInName) {
        this.checkInName = checkInName;
    }

    public void setCheckInRemark(String checkInRemark) {
        this.checkInRemark = checkInRemark;
    }

    public void setCheckInRoomNo(String checkInRoomNo) {
        this.checkInRoomNo = checkInRoomNo;
    }

    public void setComeDate(String comeDate) {
        this.comeDate = comeDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

}
