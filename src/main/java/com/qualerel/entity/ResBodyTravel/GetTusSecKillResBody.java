/*
 * Holds two lists of TravelSecKillObject, currKillList and nextKillList, with string fields for
 * start, end and system time and a title. Every value passes through plain getters and setters,
 * with no checks or conversion.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.TravelSecKillObject;

import java.util.ArrayList;

public class GetTusSecKillResBody {
    private String endTime;
    /**
     * Both lists start empty rather than null, so a caller can iterate them before any setter
     * runs; passing null to a setter replaces that empty list with null.
     */
    private ArrayList<TravelSecKillObject> currKillList = new ArrayList<TravelSecKillObject>();
    private ArrayList<TravelSecKillObject> nextKillList = new ArrayList<TravelSecKillObject>();
    private String startTime;
    private String sysTime;
    private String title;

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public ArrayList<TravelSecKillObject> getCurrKillList() {
        return currKillList;
    }

    public String getEndTime() {
        return endTime;
    }

    public ArrayList<TravelSecKillObject> getNextKillList() {
        return nextKillList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSysTime() {
        return sysTime;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrKillList(ArrayList<TravelSecKillObject> currKillList) {
        this.currKillList = currKillList;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNextKillList(ArrayList<TravelSecKillObject> nextKillList) {
        this.nextKillList = nextKillList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
