/*
 * Holds one order from an order list as fifteen String fields with matching getters and setters
 * and no checks; it is Serializable, and the meaning of orderStatus depends on orderFlag.
 */
package com.qualerel.entity.vacation;

import java.io.Serializable;

/**
 * 旅游订单列表信息实体类
 */
public class VacationOrderObject implements Serializable {
    private String companyName;//公司名称
    private String contactPerson;//联系人
    /**
     * Creation, booking and departure times are unparsed strings; text order matches time order
     * only while every value keeps the same zero-padded pattern.
     */
    private String creatDate;//创建时间（2013-05-15 18:30）
    private String mainTitle;//线路或购物名称
    private String memberId;//会员卡号
    /**
     * orderFlag codes are zero-padded text, so compare with "01" as a string; parsing to int would
     * turn "01" into 1 and "08" into 8, and any other value counts as a normal order.
     */
    private String orderFlag;//订单类型(01：主动售后 02:点评 04:邀约 08:变更 09:取消 其它:正常订单)
    private String orderFlagDesc;//订单类型详细(目前：线路类型，购物类型)
    private String orderId;// 订单编号
    private String orderSerialId;//订单流水号
    /**
     * Read orderStatus together with orderFlag: "1" under flag "01" is not a listed after-sales
     * status, yet under any other flag it means filling in order details, so test the flag first.
     */
    private String orderStatus;//订单状态:当订单类型为01的时候返回以下状态值:(01:已受理 02:等待中心处理 03:中心处理中 04:等待中心回复 05:结束)，当订单类型为其它时:订单状态目前包括一下几种(1:填写订单信息 2:已经提交订单信息 3:已确认出游)
    /**
     * orderTag is a separate code set that runs to two digits without padding, so "10" and "1"
     * differ only by length, and text sorting puts "10" before "2".
     */
    private String orderTag;//订单操作类型(0:聊天 1:收藏 2:评论 3:邀约 4:报名 5:意见反馈 6:主动退单 7:交谈 8:修改回复 9:追加回复 10:交谈并报名 11:征用 12:变更 13:取消)
    private String preTime;//预约时间（格式：2013-05-02 10:22）
    private String startDate;//出游时间（2013-05-19 11:46）
    private String subTitle;//副标题信息
    /**
     * The contract total is text, so summing orders means parsing each value and handling null
     * first.
     */
    private String totalAmountContract;//合同总额

    public String getCompanyName() {
        return companyName;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public String getOrderFlagDesc() {
        return orderFlagDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSerialId() {
        return orderSerialId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTag() {
        return orderTag;
    }

    public String getPreTime() {
        return preTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTotalAmountContract() {
        return totalAmountContract;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setOrderFlagDesc(String orderFlagDesc) {
        this.orderFlagDesc = orderFlagDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTag(String orderTag) {
        this.orderTag = orderTag;
    }

    public void setPreTime(String preTime) {
        this.preTime = preTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTotalAmountContract(String totalAmountContract) {
        this.totalAmountContract = totalAmountContract;
    }
}
