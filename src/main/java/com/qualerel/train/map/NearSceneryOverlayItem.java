/*
 * Map marker for a nearby scenic spot, titled with its name and subtitled with its address. The
 * constructor copies id, name, per-person price, address, coordinates and bookability from the
 * NearLatLonInfo through the setters. The item therefore keeps those values even if the source
 * object changes later. The setters can replace the stored values afterwards without touching the
 * title and snippet passed to the base class.
 */
package com.qualerel.train.map;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.Scenery.NearLatLonInfo;

public class NearSceneryOverlayItem extends OverlayItem {
    /**
     * The source object must not be null, since every field is read from it.
     */
    public NearSceneryOverlayItem(GeoPoint point, NearLatLonInfo nearLatLonInfo) {
        super(point, nearLatLonInfo.getSceneryName(), nearLatLonInfo.getSceneryAddress());
        setSceneryId(nearLatLonInfo.getSceneryId());
        setSceneryName(nearLatLonInfo.getSceneryName());
        setPricePerson(nearLatLonInfo.getPricePerson());
        setSceneryAddress(nearLatLonInfo.getSceneryAddress());
        setLon(nearLatLonInfo.getLon());
        setLat(nearLatLonInfo.getLat());
        // Stores the value of getIsCanBook, returned later by getCanBook.
        setCanBook(nearLatLonInfo.getIsCanBook());
    }
    
    private String lon;
    private String lat;
    /**
     * Starts as an empty string; no method here reads or assigns it.
     */
    private String remark = "";
    private String sceneryId;
    private String sceneryName;
    private String sceneryAddress;
    private String pricePerson;
    private String canBook;

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLon() {
        return this.lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return this.lat;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public String getSceneryId() {
        return this.sceneryId;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public String getSceneryName() {
        return this.sceneryName;
    }

    public void setSceneryAddress(String sceneryAddress) {
        this.sceneryAddress = sceneryAddress;
    }

    public String getSceneryAddress() {
        return this.sceneryAddress;
    }

    public void setPricePerson(String pricePerson) {
        this.pricePerson = pricePerson;
    }

    public String getCanBook() {
        return this.canBook;
    }

    public void setCanBook(String canBook) {
        this.canBook = canBook;
    }

}
