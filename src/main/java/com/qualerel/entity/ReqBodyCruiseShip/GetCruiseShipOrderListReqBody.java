/*
 * Serializable holder for the filter and paging values of a cruise order list query. It has six
 * string fields, each behind a plain getter and setter that store the reference unchanged, so
 * unset values stay null.
 */
package com.qualerel.entity.ReqBodyCruiseShip;

import java.io.Serializable;

/**
 * 邮轮订单列表requestBody
 */
public class GetCruiseShipOrderListReqBody implements Serializable {
    /**
     * A String, not a boolean, so the text form of the flag is whatever the caller supplies.
     */
    private String canComment;          // 是否可评论
    private String categoryType;        // 产品小类
    private String memberId;            // 会员ID
    private String orderType;           // 订单类型
    /**
     * page and pageSize are stored as text; nothing here checks that they are numeric, positive or
     * within range.
     */
    private String page;                // 当前页码
    private String pageSize;            // 页面大小

    public String getCanComment() {
        return canComment;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCanComment(String canComment) {
        this.canComment = canComment;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
