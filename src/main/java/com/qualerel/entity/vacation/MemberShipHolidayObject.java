/*
 * Holds one line entry for a member list as four text fields with getters and setters and no
 * checks.
 */
package com.qualerel.entity.vacation;

/**
 * 我的会员列表信息实体类
 */
public class MemberShipHolidayObject {
    /**
     * The price stays a String in yuan, so sums or comparisons need parsing first; as text, "99.5"
     * sorts after "100".
     */
    private String tcPrice;//线路SKU最小成人同行价(单位：元)
    private String title;//线路标题
    private String lId;//线路ID
    private String sTitle;//线路副标题


    public String getTcPrice() {
        return tcPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getlId() {
        return lId;
    }

    public String getsTitle() {
        return sTitle;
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
