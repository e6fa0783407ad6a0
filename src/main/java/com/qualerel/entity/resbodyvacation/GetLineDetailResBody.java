/*
 * Holds one detail response as a flat set of text values plus a few nested objects and lists,
 * filled through setters and read through getters with nothing computed in between. Every scalar,
 * including counts, prices and dates, is kept as a String exactly as given, so parsing and
 * validation fall to callers. Getters return the stored references and setters keep the caller's
 * reference without copying, so both sides see later changes to a shared list or object.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.vacation.ActivityListObject;
import com.qualerel.entity.vacation.TipsDownloadObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes that value from the
 * class's shape. Changing its fields or methods changes the computed value, and streams written
 * before the change no longer read back into the new class.
 */
public class GetLineDetailResBody implements Serializable {

    private String lineId;
    private String dataFlag;
    private String lineMainTitle;
    private String lineSubTitle;
    private String lineProperty;
    private String tipsUrl;
    private String setMeal;
    /**
     * visitCount, orderCount, commentCount and proAmount are Strings as well, and nothing here
     * checks that they hold digits. "12", "" and null are all accepted, so any arithmetic must
     * parse them first and handle NumberFormatException.
     */
    private String visitCount;
    private String orderCount;
    private String playDays;
    /**
     * couponValue, price, commentPrice and tcPrice are separate text values. Nothing here derives
     * one from another or compares them, so each must be set on its own, and any total or
     * difference is the caller's work.
     */
    private String couponValue;
    private String price;
    private String serviceensure;
    private String oeItem;
    private String tcPreferences;
    private String feeDes;
    private String rimSelfTripRoute;
    private String lineShowName;
    private String commentPrice;
    private String customerAppraise;
    private String commentCount;
    private String visaInfo;
    private String costInfo;
    private String securityNoticy;
    private String lineCategory;
    private String imgUrl;
    /**
     * ShareId is the only field that starts with a capital letter, yet its getter and setter still
     * reach it. Anything that reads fields by reflection sees the name ShareId rather than
     * shareId, so renaming it changes that name.
     */
    private String ShareId;
    private String lineTitle;
    private String tcPrice;
    private String supplierName;
    private String destinationCity;
    private String departureCity;
    private String yankeData;
    private String characteristic;
    private String feeItem;
    private String advanceDay;
    private String cancelRule;
    private String warmTip;
    private String notice;
    private String proAmount;
    /**
     * endDate is free text with no format enforced here, so comparing it with another date
     * requires parsing it first.
     */
    private String endDate;
    private String createTypeDes;
    /**
     * mobileActivity is a single ActivityListObject while bankActivityList holds many; both are
     * null on a new instance, as is tipsDownloadList.
     */
    private ActivityListObject mobileActivity;
    private ArrayList<ActivityListObject> bankActivityList;
    /**
     * travelLists wraps its entries one level down: they are reached as
     * getTravelLists().getTravel(), then each entry's getRouteList(). The inner lists start empty,
     * but this field itself starts null, so the first step needs a null check.
     */
    private VacationTravelList travelLists;
    private ArrayList<TipsDownloadObject> tipsDownloadList;
    /**
     * allPrice is the only collection created up front, so getAllPrice on a fresh object returns
     * an empty list rather than null; setAllPrice(null) brings null back.
     */
    private ArrayList<CruiseshipObject> allPrice = new ArrayList<CruiseshipObject>();

    public String getAdvanceDay() {
        return advanceDay;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object.
     */
    public ArrayList<CruiseshipObject> getAllPrice() {
        return allPrice;
    }

    public ArrayList<ActivityListObject> getBankActivityList() {
        return bankActivityList;
    }

    public String getCancelRule() {
        return cancelRule;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCommentPrice() {
        return commentPrice;
    }

    public String getCostInfo() {
        return costInfo;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCreateTypeDes() {
        return createTypeDes;
    }

    public String getCustomerAppraise() {
        return customerAppraise;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFeeDes() {
        return feeDes;
    }

    public String getFeeItem() {
        return feeItem;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLineCategory() {
        return lineCategory;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineMainTitle() {
        return lineMainTitle;
    }

    public String getLineProperty() {
        return lineProperty;
    }

    public String getLineShowName() {
        return lineShowName;
    }

    public String getLineSubTitle() {
        return lineSubTitle;
    }

    public String getLineTitle() {
        return lineTitle;
    }

    public ActivityListObject getMobileActivity() {
        return mobileActivity;
    }

    public String getNotice() {
        return notice;
    }

    public String getOeItem() {
        return oeItem;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getPlayDays() {
        return playDays;
    }

    public String getPrice() {
        return price;
    }

    public String getProAmount() {
        return proAmount;
    }

    public String getRimSelfTripRoute() {
        return rimSelfTripRoute;
    }

    public String getSecurityNoticy() {
        return securityNoticy;
    }

    public String getServiceensure() {
        return serviceensure;
    }

    public String getSetMeal() {
        return setMeal;
    }

    public String getShareId() {
        return ShareId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTcPreferences() {
        return tcPreferences;
    }

    public String getTcPrice() {
        return tcPrice;
    }

    public ArrayList<TipsDownloadObject> getTipsDownloadList() {
        return tipsDownloadList;
    }

    public String getTipsUrl() {
        return tipsUrl;
    }

    public VacationTravelList getTravelLists() {
        return travelLists;
    }

    public String getVisaInfo() {
        return visaInfo;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getWarmTip() {
        return warmTip;
    }

    public String getYankeData() {
        return yankeData;
    }

    public void setAdvanceDay(String advanceDay) {
        this.advanceDay = advanceDay;
    }

    /**
     * Keeps the passed list by reference, so the caller's later edits to that list appear here. A
     * null argument replaces the initial empty list.
     */
    public void setAllPrice(ArrayList<CruiseshipObject> allPrice) {
        this.allPrice = allPrice;
    }

    public void setBankActivityList(ArrayList<ActivityListObject> bankActivityList) {
        this.bankActivityList = bankActivityList;
    }

    public void setCancelRule(String cancelRule) {
        this.cancelRule = cancelRule;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentPrice(String commentPrice) {
        this.commentPrice = commentPrice;
    }

    public void setCostInfo(String costInfo) {
        this.costInfo = costInfo;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setCreateTypeDes(String createTypeDes) {
        this.createTypeDes = createTypeDes;
    }

    public void setCustomerAppraise(String customerAppraise) {
        this.customerAppraise = customerAppraise;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFeeDes(String feeDes) {
        this.feeDes = feeDes;
    }

    public void setFeeItem(String feeItem) {
        this.feeItem = feeItem;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLineCategory(String lineCategory) {
        this.lineCategory = lineCategory;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineMainTitle(String lineMainTitle) {
        this.lineMainTitle = lineMainTitle;
    }

    public void setLineProperty(String lineProperty) {
        this.lineProperty = lineProperty;
    }

    public void setLineShowName(String lineShowName) {
        this.lineShowName = lineShowName;
    }

    public void setLineSubTitle(String lineSubTitle) {
        this.lineSubTitle = lineSubTitle;
    }

    public void setLineTitle(String lineTitle) {
        this.lineTitle = lineTitle;
    }

    public void setMobileActivity(ActivityListObject mobileActivity) {
        this.mobileActivity = mobileActivity;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOeItem(String oeItem) {
        this.oeItem = oeItem;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setPlayDays(String playDays) {
        this.playDays = playDays;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProAmount(String proAmount) {
        this.proAmount = proAmount;
    }

    public void setRimSelfTripRoute(String rimSelfTripRoute) {
        this.rimSelfTripRoute = rimSelfTripRoute;
    }

    public void setSecurityNoticy(String securityNoticy) {
        this.securityNoticy = securityNoticy;
    }

    public void setServiceensure(String serviceensure) {
        this.serviceensure = serviceensure;
    }

    public void setSetMeal(String setMeal) {
        this.setMeal = setMeal;
    }

    public void setShareId(String shareId) {
        // No this. is needed because the parameter shareId differs in case from the field ShareId,
        // so the field is not shadowed.
        ShareId = shareId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTcPreferences(String tcPreferences) {
        this.tcPreferences = tcPreferences;
    }

    public void setTcPrice(String tcPrice) {
        this.tcPrice = tcPrice;
    }

    public void setTipsDownloadList(ArrayList<TipsDownloadObject> tipsDownloadList) {
        this.tipsDownloadList = tipsDownloadList;
    }

    public void setTipsUrl(String tipsUrl) {
        this.tipsUrl = tipsUrl;
    }

    public void setTravelLists(VacationTravelList travelLists) {
        this.travelLists = travelLists;
    }

    public void setVisaInfo(String visaInfo) {
        this.visaInfo = visaInfo;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public void setWarmTip(String warmTip) {
        this.warmTip = warmTip;
    }

    public void setYankeData(String yankeData) {
        this.yankeData = yankeData;
    }
}
