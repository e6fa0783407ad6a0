/*
 * Serializable record of a playName and a list of TravelPlayDayObject entries with plain getters
 * and setters.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;
import java.util.ArrayList;

public class SelfTripPlayObject implements Serializable {

    private String playName;

    /**
     * Starts as an empty list, so getPlayDayList returns a non-null list unless setPlayDayList is
     * given null. The getter and setter share the list reference rather than copying it.
     */
    private ArrayList<TravelPlayDayObject> playDayList = new ArrayList<TravelPlayDayObject>();

    public ArrayList<TravelPlayDayObject> getPlayDayList() {
        return playDayList;
    }



    public String getPlayName() {
        return playName;
    }

    public void setPlayDayList(ArrayList<TravelPlayDayObject> playDayList) {
        this.playDayList = playDayList;
    }



    public void setPlayName(String playName) {
        this.playName = playName;
    }
}
