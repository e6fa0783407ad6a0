/*
 * Serializable holder for one entry with two price fields, a time window given by startTime and
 * endTime, location fields, an image URL, a price id and two name fields, fName and sName. All
 * values are Strings stored and returned unchanged, so the class neither checks that startTime
 * precedes endTime nor parses the amounts.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 会员日景点对象
 */
public class MemberDaySubject implements Serializable{
    /**
     * amount and amountAdvice are two independent price strings; nothing here relates one to the
     * other.
     */
    private String amount;
    private String amountAdvice;
    private String cityName;
    private String endTime;
    /**
     * Under JavaBeans naming the accessor getfName maps to the property fName; renaming it
     * getFName would map to FName instead, because a name whose first two letters are capitals
     * keeps its case.
     */
    private String fName;// 产品名称
    private String imgUrl;
    private String priceId;
    private String provinceName;
    private String sceneryAddress;// 景点地址
    private String sceneryId;// 景点id
    private String sceneryName;// 景点名称
    private String startTime;
    /**
     * sName follows the same rule through getsName and setsName, and stays separate from
     * sceneryName.
     */
    private String sName;// 发布的景区名称

    public String getAmount() {
        return amount;
    }

    public String getAmountAdvice() {
        return amountAdvice;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSceneryAddress() {
        return sceneryAddress;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getfName() {
        return fName;
    }

    public String getsName() {
        return sName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountAdvice(String amountAdvice) {
        this.amountAdvice = amountAdvice;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSceneryAddress(String sceneryAddress) {
        this.sceneryAddress = sceneryAddress;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

}
