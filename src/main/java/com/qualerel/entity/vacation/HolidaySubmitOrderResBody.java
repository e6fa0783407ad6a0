/*
 * Carries the reply body of an order submission as plain String fields with paired accessors; the
 * setters store values unchecked, so any field left out of the reply stays null.
 */
package com.qualerel.entity.vacation;

/**
 * 提交订单接口 - 应答报文体节点
 */
public class HolidaySubmitOrderResBody {
    private String account;//用户名
    private String customerSerialid;//用户编号
    private String lineName;//线路标题
    /**
     * num is stored and returned as given; nothing here gives it a format or range.
     */
    private String num;
    /**
     * The order id and customer serial id are opaque strings; keeping them as text lets leading
     * zeros or letters survive.
     */
    private String orderId;//订单编号
    private String startCity;//出发城市
    private String startTime;//出发时间

    public String getAccount() {
        return account;
    }

    public String getCustomerSerialid() {
        return customerSerialid;
    }

    public String getLineName() {
        return lineName;
    }

    public String getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCustomerSerialid(String customerSerialid) {
        this.customerSerialid = customerSerialid;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
