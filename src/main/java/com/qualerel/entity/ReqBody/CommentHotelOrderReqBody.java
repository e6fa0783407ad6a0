/*
 * Collects the values of one hotel-order comment request: the order serial id and a reference id,
 * member id, member name and mobile number, the client IP, the free-text comment and a separate
 * tCCommentContent text, an overall comment point, a level price, and eight further fields kept
 * under their own names (chuXin, manYi, sheShi, tuiJian, weiSheng, weiZhi, xingJia, yinXiang).
 * Every field is a String with a plain getter and setter. Nothing is validated or derived, so each
 * field starts null and returns exactly what was set.
 */
package com.qualerel.entity.ReqBody;

public class CommentHotelOrderReqBody {
    private String chuXin;
    private String clientIP;
    private String commentContent;
    /**
     * Kept as a String even though it reads as a score; no range check or number parsing happens
     * here, so a value such as "4.5" or "abc" is stored unchanged.
     */
    private String commentPoint;
    /**
     * Also text rather than a number, so formatting such as decimal places is decided by whoever
     * sets it.
     */
    private String levelPrice;
    private String manYi;
    private String memberId;
    private String memberName;
    private String mobileNum;
    private String orderSerialid;
    private String refId;
    private String sheShi;
    /**
     * The name starts with a lowercase t followed by capitals, so its accessors are spelled
     * gettCCommentContent and settCCommentContent; code that reaches this value by accessor name
     * must match that exact spelling.
     */
    private String tCCommentContent;
    private String tuiJian;
    private String weiSheng;
    private String weiZhi;
    private String xingJia;
    private String yinXiang;

    public String getChuXin() {
        return this.chuXin;
    }

    public String getClientIP() {
        return this.clientIP;
    }

    public String getCommentContent() {
        return this.commentContent;
    }

    public String getCommentPoint() {
        return this.commentPoint;
    }

    public String getLevelPrice() {
        return this.levelPrice;
    }

    public String getManYi() {
        return this.manYi;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public String getMobileNum() {
        return this.mobileNum;
    }

    public String getOrderSerialid() {
        return this.orderSerialid;
    }

    public String getRefId() {
        return this.refId;
    }

    public String getSheShi() {
        return this.sheShi;
    }

    public String getTuiJian() {
        return this.tuiJian;
    }

    public String getWeiSheng() {
        return this.weiSheng;
    }

    public String getWeiZhi() {
        return this.weiZhi;
    }

    public String getXingJia() {
        return this.xingJia;
    }

    public String getYinXiang() {
        return this.yinXiang;
    }

    public String gettCCommentContent() {
        return this.tCCommentContent;
    }

    public void setChuXin(String chuXin) {
        this.chuXin = chuXin;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentPoint(String commentPoint) {
        this.commentPoint = commentPoint;
    }

    public void setLevelPrice(String levelPrice) {
        this.levelPrice = levelPrice;
    }

    public void setManYi(String manYi) {
        this.manYi = manYi;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setOrderSerialid(String orderSerialid) {
        this.orderSerialid = orderSerialid;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSheShi(String sheShi) {
        this.sheShi = sheShi;
    }

    public void setTuiJian(String tuiJian) {
        this.tuiJian = tuiJian;
    }

    public void setWeiSheng(String weiSheng) {
        this.weiSheng = weiSheng;
    }

    public void setWeiZhi(String weiZhi) {
        this.weiZhi = weiZhi;
    }

    public void setXingJia(String xingJia) {
        this.xingJia = xingJia;
    }

    public void setYinXiang(String yinXiang) {
        this.yinXiang = yinXiang;
    }

    public void settCCommentContent(String tCCommentContent) {
        this.tCCommentContent = tCCommentContent;
    }
}
