/*
 * Serializable holder of string fields for a resource, its node and the hotel address, opening
 * time and scenery address, each with a plain getter and setter. No field is checked or derived
 * from another, and any field never set stays null.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class HsListObject implements Serializable{
    private String rId;//资源ID
    private String rType;//资源类型
    private String tcId;//节点ID
    private String tcName;//节点名字
    private String hotelAddress;//酒店地址
    private String openTime;//开放时间
    private String sceneryAddress;//景点地址

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getSceneryAddress() {
        return sceneryAddress;
    }

    public String getTcId() {
        return tcId;
    }

    public String getTcName() {
        return tcName;
    }

    /**
     * getrId and getrType keep the lowercase r so that, under the JavaBeans naming rule, their
     * property names match the fields rId and rType. getRId would map to RId instead, because its
     * first two letters are capitals.
     */
    public String getrId() {
        return rId;
    }

    public String getrType() {
        return rType;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setSceneryAddress(String sceneryAddress) {
        this.sceneryAddress = sceneryAddress;
    }

    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public void setrType(String rType) {
        this.rType = rType;
    }

}
