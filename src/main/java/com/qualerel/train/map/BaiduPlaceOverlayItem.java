/*
 * Map marker for a place search result, titled with the place's name and subtitled with its
 * address. The constructor copies name, address, rating, price and coordinates out of the search
 * object into string fields, so later changes to that object do not reach the item.
 */
package com.qualerel.train.map;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.ResBodyScenery.BaiduPlaceSearchObject;

/**
 * 百度地图Item
 * 
 */
public class BaiduPlaceOverlayItem extends OverlayItem {

    public BaiduPlaceOverlayItem(GeoPoint point, BaiduPlaceSearchObject scenery) {
        super(point, scenery.getName(), scenery.getAddress());
        setName(scenery.getName());
        setAddress(scenery.getAddress());
        // The search object must carry detail_info and location, since both are dereferenced here.
        setRating(scenery.getDetail_info().getOverall_rating());
        setPrice(scenery.getDetail_info().getPrice());
        setLat(scenery.getLocation().getLat());
        setLng(scenery.getLocation().getLng());
    }

    private String name;

    private String address;

    private String rating;

    private String price;

    private String lat;

    private String lng;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Returns the price copied at construction.
     */
    public String getPrice2() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLat2() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng2() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Initialised to an empty string; no method in this class assigns it.
     */
    private String extraInfo = "";

    public String getExtraInfo() {
        return extraInfo;
    }
}
