/*
 * Serializable place record: coordinates as doubles, plus a name, a tcId, an rType and an int
 * background image resource. The only constructor sets all six values, so the class has no
 * no-argument constructor, and every instance is built through it before any setter changes a
 * field.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelTrafficInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class, such as adding a field.
     */
    private static final long serialVersionUID = -2950493137458821709L;
    /**
     * Latitude and longitude are doubles, unlike the string fields in the sibling types, so they
     * need no parsing before use.
     */
    private double lat;
    private double lon;
    private String name;
    private String tcId;
    private String rType;

    public String getrType() {
        return rType;
    }

    public void setrType(String rType) {
        this.rType = rType;
    }

    private int backgroundImageResource = -1;


    public int getBackgroundImageResource() {
        return backgroundImageResource;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getTcId() {
        return tcId;
    }

    public void setBackgroundImageResource(int backgroundImageResource) {
        this.backgroundImageResource = backgroundImageResource;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    /**
     * The argument order is lat, lon, name, image resource, rType, tcId, which differs from the
     * field declaration order. Callers must pass the image id before rType, and rType before tcId,
     * and two swapped strings compile without error.
     */
    public TravelTrafficInfo(double lat, double lon, String name, int backgroundImageResource, String rType, String tcId) {
        super();
        this.lat = lat;
        this.lon = lon;
        this.name = name;
        this.backgroundImageResource = backgroundImageResource;
        this.rType = rType;
        this.tcId = tcId;
    }



}
