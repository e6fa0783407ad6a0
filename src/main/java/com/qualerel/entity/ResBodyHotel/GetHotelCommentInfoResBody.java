/*
 * Holds a hotel's comment summary: an average score, good, middle and bad counts, a total count,
 * satisfaction, and several point values with paired bz counterparts. All are Strings, so no sum
 * or average is computed here; goodCount, middleCount and badCount are never checked against
 * totalCount.
 */
package com.qualerel.entity.ResBodyHotel;

import java.io.Serializable;

public class GetHotelCommentInfoResBody implements Serializable {

    /**
     * Has no description; the average is stored as received rather than derived from the counts.
     */
    private String avgCmtScore;

    private String badCount;

    private String goodCount;

    /**
     * Has no description; paired with jiaotongbzPoint by name only, and the class relates the two
     * in no way.
     */
    private String jiaotongPoint;

    private String jiaotongbzPoint;

    private String middleCount;

    /**
     * 满意度
     */
    private String satifaction;
    /**
     * 设施设备评分
     */
    private String sheshiPiont;

    /**
     * 设施设备比竞对评分
     */
    private String sheshibzPiont;
    /**
     * 总记录数
     */
    private String totalCount;
    /**
     * 卫生评分
     */
    private String weishenPoint;

    /**
     * 卫生比竞对评分
     */
    private String weishenbzPoint;

    /**
     * Has no description; xinjiaPoint and xinjiabzPoint follow the same point and bz pairing as
     * the described sheshi and weishen fields.
     */
    private String xinjiaPoint;
    private String xinjiabzPoint;

    public String getAvgCmtScore() {
        return avgCmtScore;
    }

    public String getBadCount() {
        return badCount;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public String getJiaotongPoint() {
        return jiaotongPoint;
    }

    public String getJiaotongbzPoint() {
        return jiaotongbzPoint;
    }

    public String getMiddleCount() {
        return middleCount;
    }

    /**
     * Returns the satisfaction text as set; it is not derived from the scores.
     */
    public String getSatifaction() {
        return satifaction;
    }

    public String getSheshiPiont() {
        return sheshiPiont;
    }

    public String getSheshibzPiont() {
        return sheshibzPiont;
    }

    /**
     * Returns the count as text; a caller needing a number must parse it and handle null.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public String getWeishenPoint() {
        return weishenPoint;
    }

    public String getWeishenbzPoint() {
        return weishenbzPoint;
    }

    public String getXinjiaPoint() {
        return xinjiaPoint;
    }

    public String getXinjiabzPoint() {
        return xinjiabzPoint;
    }

    public void setAvgCmtScore(String avgCmtScore) {
        this.avgCmtScore = avgCmtScore;
    }

    public void setBadCount(String badCount) {
        this.badCount = badCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public void setJiaotongPoint(String jiaotongPoint) {
        this.jiaotongPoint = jiaotongPoint;
    }

    public void setJiaotongbzPoint(String jiaotongbzPoint) {
        this.jiaotongbzPoint = jiaotongbzPoint;
    }

    public void setMiddleCount(String middleCount) {
        this.middleCount = middleCount;
    }

    public void setSatifaction(String satifaction) {
        this.satifaction = satifaction;
    }

    public void setSheshiPiont(String sheshiPiont) {
        this.sheshiPiont = sheshiPiont;
    }

    public void setSheshibzPiont(String sheshibzPiont) {
        this.sheshibzPiont = sheshibzPiont;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setWeishenPoint(String weishenPoint) {
        this.weishenPoint = weishenPoint;
    }

    public void setWeishenbzPoint(String weishenbzPoint) {
        this.weishenbzPoint = weishenbzPoint;
    }

    public void setXinjiaPoint(String xinjiaPoint) {
        this.xinjiaPoint = xinjiaPoint;
    }

    public void setXinjiabzPoint(String xinjiabzPoint) {
        this.xinjiabzPoint = xinjiabzPoint;
    }

}
