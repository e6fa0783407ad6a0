/*
 * Holds one activity entry as plain text: every field is a String with a getter and setter, and
 * nothing is parsed, validated or defaulted, so each value reads back exactly as set and stays
 * null until set.
 */
package com.qualerel.entity.vacation;

/**
 * 活动信息列表实体类
 */
public class ActivityListObject {
    private String activityDesc;//活动介绍
    /**
     * Start and end times stay unparsed strings, and comparing them as text gives time order only
     * while both keep the same zero-padded pattern, such as yyyy-MM-dd HH:mm.
     */
    private String activityEndDate;//活动结束时间（格式：2013-06-30 08:30）
    private String activityId;//活动id
    private String activityName;//活动名
    private String activityStartDate;//活动开始时间（格式：2013-06-30 08:30）
    /**
     * The amount and the remaining count are text too, so callers that do arithmetic must parse
     * them and handle null or non-numeric values themselves.
     */
    private String madeMinusAmount;//满减的钱数
    private String remainCount;//活动可用次数

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public String getMadeMinusAmount() {
        return madeMinusAmount;
    }

    public String getRemainCount() {
        return remainCount;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public void setMadeMinusAmount(String madeMinusAmount) {
        this.madeMinusAmount = madeMinusAmount;
    }

    public void setRemainCount(String remainCount) {
        this.remainCount = remainCount;
    }
}
