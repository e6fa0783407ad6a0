/*
 * Map marker for one hotel in a list, titled with the hotel name and subtitled with its address.
 * The constructor snapshots twelve string fields from the list entry, and only some of them are
 * exposed through getters.
 */
package com.qualerel.train.map;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.Hotel.HotelListItemObject;

public class HotelOverlayItem extends OverlayItem {
    /**
     * The hotel entry must not be null; values are read once here, so later edits to the entry are
     * not reflected.
     */
    public HotelOverlayItem(GeoPoint point, HotelListItemObject hotel) {
        super(point, hotel.getHotelName(), hotel.getAddress());
        hotelId = hotel.getHotelId();
        hotelName = hotel.getHotelName();
        address = hotel.getAddress();
        lowestPrice = hotel.getLowestPrice();
        hotelStar = hotel.getHotelStar();
        imagePath = hotel.getImagePath();
        returnCash = hotel.getIsReturnCash();
        longitude = hotel.getLongitude();
        latitude = hotel.getLatitude();
        distance = hotel.getDistance();
        // Stored from getZx and returned by getZxStatus.
        zxStatus = hotel.getZx();
        fullRoom = hotel.getFullRoom();
    }

    private String hotelId;
    private String hotelName;
    private String address;
    private String lowestPrice;
    private String hotelStar;
    private String imagePath;
    private String returnCash;
    private String longitude;
    private String latitude;
    private String distance;
    private String zxStatus;
    private String fullRoom;

    public String getHotelId() {
        return this.hotelId;
    }

    public String getHotelName() {
        return this.hotelName;
    }

    public String getAddress() {
        return this.address;
    }

    public String getLowestPrice() {
        return this.lowestPrice;
    }

    public String getZxStatus() {
        return this.zxStatus;
    }

    public String getFullRoom() {
        return this.fullRoom;
    }
}
