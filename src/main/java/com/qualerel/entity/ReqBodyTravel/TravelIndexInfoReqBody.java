/*
 * Holds the city ID, image size type and coordinates for the trip home page request, using plain
 * accessors and without implementing Serializable.
 */
package com.qualerel.entity.ReqBodyTravel;

/**
 * 自由行首页请求包数据
 *
 */

public class TravelIndexInfoReqBody {
    /**
     * 城市ID
     */
    private String cityId;
    /**
     * 图片的尺寸类型（，0：大图；1：中图,2:小图） 默认返回大图
     */
    private String imageSizeType;
    /**
     * 纬度
     */
    private String lat;
    /**
     * 经度
     */
    private String lon;
    public String getCityId() {
        return cityId;
    }
    public String getImageSizeType() {
        return imageSizeType;
    }
    public String getLat() {
        return lat;
    }
    public String getLon() {
        return lon;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    /**
     * This class sets no default, so leaving imageSizeType null is a different request from
     * sending "0".
     */
    public void setImageSizeType(String imageSizeType) {
        this.imageSizeType = imageSizeType;
    }
    /**
     * Coordinates are kept as strings, so their precision is whatever the caller's text holds:
     * "31.23" stays at two decimals.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }
    public void setLon(String lon) {
        this.lon = lon;
    }



}
