/*
 * Carries an international flight search result: a search id, a travel-type string and a list of
 * FlightInterObject. The list starts as an empty ArrayList, so reading it before any setter runs
 * gives an empty list, not null.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightInterObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取国际航班列表实体类
 */
public class QueryFlightInterResBody implements Serializable {

    /**
     * 搜索唯一ID
     */
    private String guid;
    /**
     * 国际航班列表
     */
    private ArrayList<FlightInterObject> interQueryInfoList = new ArrayList<>();
    /**
     * 航程类别
     */
    private String travelType;

    public String getGuid() {
        return guid;
    }

    /**
     * Returns the stored list itself, so adding to it changes this body.
     */
    public ArrayList<FlightInterObject> getInterQueryInfoList() {
        return interQueryInfoList;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Replaces the list by reference; passing null undoes the empty default and later getters
     * return null.
     */
    public void setInterQueryInfoList(ArrayList<FlightInterObject> interQueryInfoList) {
        this.interQueryInfoList = interQueryInfoList;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

}
