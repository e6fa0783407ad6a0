/*
 * Gathers the parameters of a train schedule search between a source and a destination city: the
 * two cities, the query date, a time range for each end, station type, sort and order settings, a
 * reverse value, an isSearchByTimeNow value, and paging. Every field is a String with a plain
 * getter and setter. Nothing is parsed, defaulted or checked, so an unset field is null, and
 * numeric or flag-like values carry the exact text that was set.
 */
package com.qualerel.entity.ReqBody;

public class GetTrainScheduleBySrcDestReqBody {
    private String destCity;
    /**
     * Each time range is a single string; how a start and an end are packed into one value is left
     * to whoever sets it.
     */
    private String destTimeRange;
    private String isSearchByTimeNow;
    private String orderType;
    /**
     * Page and page size are text, not ints, so a value such as "1" or "20" is stored verbatim and
     * no bounds apply.
     */
    private String page;
    private String pageSize;
    private String queryDate;
    private String reverse;
    private String sortType;
    private String srcCity;
    private String srcTimeRange;
    private String stationType;

    public String getDestCity() {
        return this.destCity;
    }

    public String getDestTimeRange() {
        return this.destTimeRange;
    }

    public String getIsSearchByTimeNow() {
        return this.isSearchByTimeNow;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public String getPage() {
        return this.page;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public String getQueryDate() {
        return this.queryDate;
    }

    public String getReverse() {
        return this.reverse;
    }

    public String getSortType() {
        return this.sortType;
    }

    public String getSrcCity() {
        return this.srcCity;
    }

    public String getSrcTimeRange() {
        return this.srcTimeRange;
    }

    public String getStationType() {
        return this.stationType;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestTimeRange(String destTimeRange) {
        this.destTimeRange = destTimeRange;
    }

    public void setIsSearchByTimeNow(String isSearchByTimeNow) {
        this.isSearchByTimeNow = isSearchByTimeNow;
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

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSrcCity(String srcCity) {
        this.srcCity = srcCity;
    }

    public void setSrcTimeRange(String srcTimeRange) {
        this.srcTimeRange = srcTimeRange;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }
}
