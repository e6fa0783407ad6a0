/*
 * Serializable record of a pId, start and end times and total, order and sale counts, all strings
 * with plain getters and setters. Nothing here compares counts or times or checks one against
 * another; each field is just the value last set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class SecKillObject implements Serializable {
    /**
     * The counts are text, so comparing them directly is lexicographic: "9".compareTo("10") is
     * positive even though 9 < 10. Parse them before comparing saleCount with totalCount.
     */
    private String totalCount;
    private String endTime;
    private String startTime;
    private String orderCount;
    private String saleCount;
    private String pId;

    public String getEndTime() {
        return endTime;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getpId() {
        return pId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
