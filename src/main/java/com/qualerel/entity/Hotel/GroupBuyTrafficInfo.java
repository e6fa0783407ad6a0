/*
 * Describes how to reach a group-buy hotel from one starting place: distance, directions, the
 * location name and the start name, all strings, with toString as the only behaviour beyond plain
 * accessors.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 团购酒店的交通信息
 */
public class GroupBuyTrafficInfo implements Serializable {
    private String howFar; // 距离
    private String howToGetto; // 如何到达
    private String locationName; // 当前位置名字
    private String startLocation; // 出发位置名字

    public String getHowFar() {
        return howFar;
    }

    public String getHowToGetto() {
        return howToGetto;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setHowFar(String howFar) {
        this.howFar = howFar;
    }

    public void setHowToGetto(String howToGetto) {
        this.howToGetto = howToGetto;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * Prints every field in declaration order as name=value inside brackets; unset fields print as
     * null instead of throwing, because string concatenation converts null references. Example:
     * howFar "2km" and nothing else set gives GroupBuyTrafficInfo [howFar=2km, howToGetto=null,
     * locationName=null, startLocation=null].
     */
    @Override
    public String toString() {
        return "GroupBuyTrafficInfo [" + "howFar=" + howFar + ", howToGetto=" + howToGetto
                + ", locationName=" + locationName + ", startLocation=" + startLocation + "]";
    }
}
