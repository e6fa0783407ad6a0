/*
 * Builds an image-upload request from scenery and member ids, picture type, nickname, coordinates
 * and a list of UploadImageInfo entries. The list starts empty rather than null, and getsPicUpload
 * hands out that same list, so callers can add entries to it directly before sending.
 */
package com.qualerel.entity.ReqBodyScenery;

import com.qualerel.entity.Scenery.UploadImageInfo;

import java.util.ArrayList;

/**
 * 上传图片的请求
 */
public class UploadImageReqBody {
    private String sceneryID;
    private String memberid;
    private String pictureType;//拍照类型 类型:0：日常, 1：门票，2：住宿，3：交通，4：车票
    private String addUserName;//用户昵称
    /**
     * lon and lat are text; no range or numeric check is made.
     */
    private String lon;
    private String lat;
    private ArrayList<UploadImageInfo> sPicUpload = new ArrayList<>();

    public String getAddUserName() {
        return addUserName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getSceneryID() {
        return sceneryID;
    }

    public ArrayList<UploadImageInfo> getsPicUpload() {
        return sPicUpload;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setSceneryID(String sceneryID) {
        this.sceneryID = sceneryID;
    }

    /**
     * The setter keeps the given list reference and replaces the starting empty list; passing null
     * makes getsPicUpload return null.
     */
    public void setsPicUpload(ArrayList<UploadImageInfo> sPicUpload) {
        this.sPicUpload = sPicUpload;
    }
}
