/*
 * Holds the parameters of a train schedule search keyed by a source city: time ranges, station
 * type, sort and order settings, a reverse value and paging. It has the same fields as
 * GetTrainScheduleBySrcDestReqBody except destCity, queryDate and isSearchByTimeNow. All are
 * strings with plain accessors and no validation.
 */
package com.qualerel.entity.ReqBody;

public class GetTrainScheduleBySrcReqBody {
    private String destTimeRange;
    private String orderType;
    /**
     * Paging values are strings; nothing here converts them or rejects zero or negative text such
     * as "0".
     */
    private String page;
    private String pageSize;
    private String reverse;
    private String sortType;
    private String srcCity;
    private String srcTimeRange;
    private String stationType;

    public String getDestTimeRange() {
        return this.destTimeRange;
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

    public void setDestTimeRange(String destTimeRange) {
        this.destTimeRange = destTimeRange;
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
