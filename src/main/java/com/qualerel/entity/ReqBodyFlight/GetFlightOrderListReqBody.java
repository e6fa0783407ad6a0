/*
 * Holds six String paging and filter values for one list request. The setters store text
 * unchanged, the getters return it, and every field is null until set.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 *    航班订单列表接口	GetFlightOrderList
 */
public class GetFlightOrderListReqBody {
    /**
     * 会员ID
     */
    private String memberId;
    /**
     * 页码(从0开始)
     */
    private String page;
    /**
     * 每页条数（最多以1000条为准）	String	如果大于1000，自动转换成默认值10条
     */
    private String pageSize;
    /**
     * 排序方式（0：顺序排列；1：倒序排列）
     */
    private String sortByCreateDate;
    /**
     * 订单类型（'0'：所有单；'1'：待支付订单）
     */
    private String orderType;
    /**
     * 请求类型（0：正常订单列表；1：保险订单列表）
     */
    private String requestType;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The page number is text, so "0" for the first page must be set explicitly. An unset page
     * reads back as null, not "0".
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * No cap is applied here: setPageSize("1500") stores "1500" and getPageSize returns "1500", so
     * this class enforces no limit.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortByCreateDate() {
        return sortByCreateDate;
    }

    public void setSortByCreateDate(String sortByCreateDate) {
        this.sortByCreateDate = sortByCreateDate;
    }

    /**
     * The order type is compared as text by any reader, so "0" and "1" must be set as strings, and
     * other text is accepted unchecked.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
