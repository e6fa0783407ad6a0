/*
 * Serializable package record that holds booking and price strings plus a list of LrDetailsObject
 * entries, all behind plain getters and setters. Fields are declared both before and after the
 * accessor methods, which Java allows. No price or count is computed or checked here; each field
 * is whatever the caller last set, and null before that.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;
import java.util.ArrayList;

public class LPackagesObject implements Serializable {
    private String advBookDay;//可预订的提前时间
    private String cCount;//儿童数
    private String aCount; //成人数
    private String plName;
    private String msPrice;//市场价
    private String dpPrice;//销售价
    private String canBook;
    private String needIDCard; //基础套餐是否要身份证
    /**
     * tcPrice is a separate string from msPrice and dpPrice. None of the three is derived from the
     * others.
     */
    private String tcPrice;

    public String getAdvBookDay() {
        return advBookDay;
    }

    public String getCanBook() {
        return canBook;
    }

    public String getDpPrice() {
        return dpPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this object. The result is null until setLrDetails is called, because
     * the field has no initializer.
     */
    public ArrayList<LrDetailsObject> getLrDetails() {
        return lrDetails;
    }

    public String getMsPrice() {
        return msPrice;
    }

    public String getNeedIDCard() {
        return needIDCard;
    }

    public String getPlName() {
        return plName;
    }

    public String getTcPrice() {
        return tcPrice;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getaCount() {
        return aCount;
    }

    public String getcCount() {
        return cCount;
    }

    public String gethPolicyName() {
        return hPolicyName;
    }

    public String getpDesc() {
        return pDesc;
    }

    public String getpId() {
        return pId;
    }

    public String getpName() {
        return pName;
    }

    public void setAdvBookDay(String advBookDay) {
        this.advBookDay = advBookDay;
    }

    public void setCanBook(String canBook) {
        this.canBook = canBook;
    }

    public void setDpPrice(String dpPrice) {
        this.dpPrice = dpPrice;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getLrDetails. Serializing this object also writes every LrDetailsObject in the list,
     * which is Serializable.
     */
    public void setLrDetails(ArrayList<LrDetailsObject> lrDetails) {
        this.lrDetails = lrDetails;
    }

    public void setMsPrice(String msPrice) {
        this.msPrice = msPrice;
    }

    public void setNeedIDCard(String needIDCard) {
        this.needIDCard = needIDCard;
    }

    public void setPlName(String plName) {
        this.plName = plName;
    }

    public void setTcPrice(String tcPrice) {
        this.tcPrice = tcPrice;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public void setaCount(String aCount) {
        this.aCount = aCount;
    }

    public void setcCount(String cCount) {
        this.cCount = cCount;
    }

    public void sethPolicyName(String hPolicyName) {
        this.hPolicyName = hPolicyName;
    }

    public void setpDesc(String pDesc) {
        this.pDesc = pDesc;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * Declared after the methods but initialised like the other fields: null until set, since
     * there is no initializer here.
     */
    private ArrayList<LrDetailsObject> lrDetails;
    private String useDate;//使用日期
    private String pId;
    private String pName;
    private String pDesc;
    /**
     * hPolicyName here is separate from the hPolicyName on each LrDetailsObject in lrDetails.
     * Nothing keeps the two in step.
     */
    private String hPolicyName;
}
