/*
 * Groups the advertisement list, two TravelLineObject lists (lineList and nearList), marketing
 * entries and TravelZTObject items with a PageInfo, a city name and two date-time strings. Each
 * value is stored and returned as given through getter/setter pairs. It implements Serializable,
 * so each list element type and PageInfo must also be serializable for the whole object to
 * serialize.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.Travel.TravelMarketingObject;
import com.qualerel.entity.Travel.TravelZTObject;
import com.qualerel.entity.common.AdvertismentObject;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelIndexInfoResBody implements Serializable{
    private ArrayList<AdvertismentObject> advertismentList;
    private String cityName;
    private ArrayList<TravelLineObject> lineList;
    /**
     * Only marketingList starts as an empty list; the other lists and pageInfo are null until
     * their setters run, so callers must null-check those but can iterate this one right away.
     */
    private ArrayList<TravelMarketingObject> marketingList = new ArrayList<TravelMarketingObject>();
    private ArrayList<TravelLineObject> nearList;
    private PageInfo pageInfo;
    /**
     * Kept as a string with no date parsing or validation here, so its format is whatever the
     * setter was given.
     */
    private String sundayDateTime;// 周日的时间
    private String sysDateTime;
    private ArrayList<TravelZTObject> ztList;

    public ArrayList<AdvertismentObject> getAdvertismentList() {
        return advertismentList;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * lineList and nearList share the TravelLineObject type but are separate fields, so setting
     * one leaves the other untouched.
     */
    public ArrayList<TravelLineObject> getLineList() {
        return lineList;
    }

    public ArrayList<TravelMarketingObject> getMarketingList() {
        return marketingList;
    }

    public ArrayList<TravelLineObject> getNearList() {
        return nearList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getSundayDateTime() {
        return sundayDateTime;
    }

    public String getSysDateTime() {
        return sysDateTime;
    }

    public ArrayList<TravelZTObject> getZtList() {
        return ztList;
    }

    public void setAdvertismentList(ArrayList<AdvertismentObject> advertismentList) {
        this.advertismentList = advertismentList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLineList(ArrayList<TravelLineObject> lineList) {
        this.lineList = lineList;
    }

    public void setMarketingList(ArrayList<TravelMarketingObject> marketingList) {
        this.marketingList = marketingList;
    }

    public void setNearList(ArrayList<TravelLineObject> nearList) {
        this.nearList = nearList;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSundayDateTime(String sundayDateTime) {
        this.sundayDateTime = sundayDateTime;
    }

    public void setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
    }

    public void setZtList(ArrayList<TravelZTObject> ztList) {
        this.ztList = ztList;
    }
}
