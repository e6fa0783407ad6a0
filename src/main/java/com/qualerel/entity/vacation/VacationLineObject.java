/*
 * Holds one row of a route list (counts, days, score, price, image and titles), all kept as
 * Strings with getters and setters, with no parsing, and Serializable.
 */
package com.qualerel.entity.vacation;

import java.io.Serializable;

/**
 * 旅游线路列表信息实体类
 */
public class VacationLineObject implements Serializable {
    /**
     * The numeric-looking fields are text; for example a score of "4.5" must be parsed before
     * averaging, and null means the value was never set.
     */
    private String cmtCount;//评论数
    private String days;//行程天数
    private String imgUrl;//图片地址
    private String ordCount;//定购人数
    private String score;//评分
    private String tcPrice;//同程价格
    private String title;//线路标题
    private String lId;//线路ID
    private String sTitle;//线路副标题

    public String getCmtCount() {
        return cmtCount;
    }

    public String getDays() {
        return days;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrdCount() {
        return ordCount;
    }

    public String getScore() {
        return score;
    }

    public String getTcPrice() {
        return tcPrice;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The accessors keep the lowercase letter after get and set, so JavaBeans introspection
     * derives the property lId, matching the field; getLId would yield LId instead.
     */
    public String getlId() {
        return lId;
    }

    public String getsTitle() {
        return sTitle;
    }

    public void setCmtCount(String cmtCount) {
        this.cmtCount = cmtCount;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrdCount(String ordCount) {
        this.ordCount = ordCount;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTcPrice(String tcPrice) {
        this.tcPrice = tcPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setlId(String lId) {
        this.lId = lId;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }
}
