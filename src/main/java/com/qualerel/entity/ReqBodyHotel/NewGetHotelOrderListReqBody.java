/*
 * Holds the filters and paging values for listing a member's hotel orders, all as Strings with
 * plain accessors. Page and page size are text, so no bound or numeric check applies here.
 * UserHKDollor is the only field with a starting value; the others read null until set.
 */
package com.qualerel.entity.ReqBodyHotel;

public class NewGetHotelOrderListReqBody {
    /**
     * 是否已点评
     */
    private String   isComment;

    /**
     * 用户Id
     */
    private String   memberId;

    /**
     * 订单类型
     */
    private String   orderType;

    /**
     * 当前页
     */
    private String   page;

    /**
     * 每页多少条
     */
    private String   pageSize;

    /**
     * 订单状态
     */
    private String   state;

    /**
     * 1
     */
    private String   UserHKDollor = "1";

    public String getIsComment() {
	return isComment;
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

    public String getState() {
	return state;
    }

    public String getUserHKDollor() {
	return UserHKDollor;
    }

    public void setIsComment(String isComment) {
	this.isComment = isComment;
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

    public void setState(String state) {
	this.state = state;
    }

    /**
     * No this. qualifier is needed because the capitalized field name differs from the parameter
     * name; passing null here drops the "1" default.
     */
    public void setUserHKDollor(String userHKDollor) {
	UserHKDollor = userHKDollor;
    }

}
