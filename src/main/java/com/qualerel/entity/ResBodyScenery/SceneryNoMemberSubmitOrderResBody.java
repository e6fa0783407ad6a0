/*
 * Carries eleven String values, each in a private field with a plain getter and setter and no
 * checks or links between them. Flag-like fields such as isRepeat and isYiYuan are typed String
 * rather than boolean, so callers compare text. Each getter returns null until its setter is
 * called.
 */
package com.qualerel.entity.ResBodyScenery;

/**
 * 无账号订单信息
 */
public class SceneryNoMemberSubmitOrderResBody {
    /**
     * orderId and serialId are stored independently; nothing here derives one from the other or
     * checks that either is set.
     */
    private String orderId;
    private String isYiYuan;
    private String serialId;
    private String memberId;
    private String qrNumber;
    private String shareContent;
    private String successTip;
    /**
     * isRepeat and repeatTips are separate fields, so setting one leaves the other unchanged, and
     * any test of isRepeat must be a text comparison by the caller.
     */
    private String isRepeat;
    private String repeatTips;
    private String bindType;
    private String wcdThemeId;

    public String getBindType() {
        return bindType;
    }

    public String getIsRepeat() {
        return isRepeat;
    }

    public String getIsYiYuan() {
        return isYiYuan;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getQrNumber() {
        return qrNumber;
    }

    public String getRepeatTips() {
        return repeatTips;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getSuccessTip() {
        return successTip;
    }

    public String getWcdThemeId() {
        return wcdThemeId;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setIsRepeat(String isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setIsYiYuan(String isYiYuan) {
        this.isYiYuan = isYiYuan;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQrNumber(String qrNumber) {
        this.qrNumber = qrNumber;
    }

    public void setRepeatTips(String repeatTips) {
        this.repeatTips = repeatTips;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setSuccessTip(String successTip) {
        this.successTip = successTip;
    }

    public void setWcdThemeId(String wcdThemeId) {
        this.wcdThemeId = wcdThemeId;
    }
}
