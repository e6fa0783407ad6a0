/*
 * Plain serializable holder for one scenery entry: id, name, image path, two flag strings and
 * three count strings, each with a getter and setter.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 区域热门景区对象
 */
public class AreaMarkHot implements Serializable {
    /**
     * The counts are Strings, so a caller needing arithmetic must parse them and handle null or
     * non-numeric text; nothing here does.
     */
    private String dpAmount;// 点评数
    private String imgPath;
    /**
     * The flags are strings too, and this class enforces no fixed set of values for them.
     */
    private String isDiKou;// 是否为地扣景区
    private String isHyr;// 是否为会员日
    private String msAmount;// 秒杀数
    /**
     * sceneryId is stored as text, so comparing two entries needs equals rather than ==.
     */
    private String sceneryId;
    private String sceneryName;
    private String tcAmount;// 团期数

    public String getDpAmount() {
        return dpAmount;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIsDiKou() {
        return isDiKou;
    }

    public String getIsHyr() {
        return isHyr;
    }

    public String getMsAmount() {
        return msAmount;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public String getTcAmount() {
        return tcAmount;
    }

    public void setDpAmount(String dpAmount) {
        this.dpAmount = dpAmount;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsDiKou(String isDiKou) {
        this.isDiKou = isDiKou;
    }

    public void setIsHyr(String isHyr) {
        this.isHyr = isHyr;
    }

    public void setMsAmount(String msAmount) {
        this.msAmount = msAmount;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public void setTcAmount(String tcAmount) {
        this.tcAmount = tcAmount;
    }

}
