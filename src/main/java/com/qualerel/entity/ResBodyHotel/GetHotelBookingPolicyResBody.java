/*
 * Carries a hotel booking policy: validity dates, booking and cancellation descriptions, cancel
 * and change time limits, several flags, payment rate and type, plus forPlat, forPlatDes and
 * weekDate. Every value is a String, including dates, times, the rate and the flags, so there is
 * no parsing, range check or date ordering; a beginDate after endDate is stored as given. Any rule
 * that combines values, such as testing a cancellation time against cancelDays, belongs to the
 * caller.
 */
package com.qualerel.entity.ResBodyHotel;

import java.io.Serializable;

/**
 * 获得酒店预定政策
 */
public class GetHotelBookingPolicyResBody implements Serializable {

    /**
     * 开始日期
     */
    private String beginDate;

    /**
     * 预订政策描述
     */
    private String bookingPolicyDes;

    /**
     * 取消的有效时间段
     */
    private String cancelDays;

    /**
     * 取消描述
     */
    private String cancelPolicyDes;

    /**
     * 取消的最晚时间
     */
    private String cancelTime;

    /**
     * 修改的有效时间
     */
    private String changeDays;

    /**
     * 修改的最晚时间
     */
    private String changeTime;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * Has no description; kept as a String alongside forPlatDes, and nothing here links the two
     * values.
     */
    private String forPlat;

    private String forPlatDes;

    /**
     * 全天标志
     */
    private String fullDayFlag;

    /**
     * 全年标志
     */
    private String fullYearFlag;

    /**
     * 超房数量
     */
    private String overRoomsFlag;

    /**
     * 超过时间
     */
    private String overTime;

    /**
     * 是否担保首日
     */
    private String payFirstDayFlag;

    /**
     * 在线支付比例
     */
    private String payRate;

    /**
     * 支付类型
     */
    private String payType;

    /**
     * Has no description; stored as a String with no format check.
     */
    private String weekDate;

    public String getBeginDate() {
        return beginDate;
    }

    public String getBookingPolicyDes() {
        return bookingPolicyDes;
    }

    /**
     * Returned as text; a caller that needs a day count must parse it and handle null or
     * non-numeric text.
     */
    public String getCancelDays() {
        return cancelDays;
    }

    public String getCancelPolicyDes() {
        return cancelPolicyDes;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getChangeDays() {
        return changeDays;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getForPlat() {
        return forPlat;
    }

    public String getForPlatDes() {
        return forPlatDes;
    }

    public String getFullDayFlag() {
        return fullDayFlag;
    }

    public String getFullYearFlag() {
        return fullYearFlag;
    }

    public String getOverRoomsFlag() {
        return overRoomsFlag;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPayFirstDayFlag() {
        return payFirstDayFlag;
    }

    /**
     * Returns the rate text as set; a caller doing arithmetic must parse it and handle null or
     * non-numeric text itself.
     */
    public String getPayRate() {
        return payRate;
    }

    public String getPayType() {
        return payType;
    }

    public String getWeekDate() {
        return weekDate;
    }

    /**
     * Date held as text; the setter does not compare it with endDate, so any order between them is
     * accepted.
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBookingPolicyDes(String bookingPolicyDes) {
        this.bookingPolicyDes = bookingPolicyDes;
    }

    public void setCancelDays(String cancelDays) {
        this.cancelDays = cancelDays;
    }

    public void setCancelPolicyDes(String cancelPolicyDes) {
        this.cancelPolicyDes = cancelPolicyDes;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setChangeDays(String changeDays) {
        this.changeDays = changeDays;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setForPlat(String forPlat) {
        this.forPlat = forPlat;
    }

    public void setForPlatDes(String forPlatDes) {
        this.forPlatDes = forPlatDes;
    }

    public void setFullDayFlag(String fullDayFlag) {
        this.fullDayFlag = fullDayFlag;
    }

    public void setFullYearFlag(String fullYearFlag) {
        this.fullYearFlag = fullYearFlag;
    }

    public void setOverRoomsFlag(String overRoomsFlag) {
        this.overRoomsFlag = overRoomsFlag;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setPayFirstDayFlag(String payFirstDayFlag) {
        this.payFirstDayFlag = payFirstDayFlag;
    }

    public void setPayRate(String payRate) {
        this.payRate = payRate;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

}
