/*
 * Serializable holder for one picture with three image sizes (imageUrl, mediumImgUrl,
 * smallImageUrl), an imgId, the owning sceneryId, a creation time, uploader fields, a review flag
 * and a view count. Compared with ImageObject it adds imgId, createTime, mediumImgUrl and
 * userName. The two classes share no supertype, so converting one to the other means copying each
 * field.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 景区图片信息对象，对应 MobileScenery.Page 包含的元素
 * 
 * 
 */
public class ImagePictureObject implements Serializable{
    /**
     * createTime is free text; this class applies no format or time zone.
     */
    private String createTime;
    private String imageUrl;// 图片地址
    private String imgDesc;// 图片描述
    private String imgId;
    private String imgName;// 图片名字
    /**
     * imgUser and userName are both kept, and nothing here keeps them in step, so each must be set
     * on its own.
     */
    private String imgUser;// 图片上传用户
    private String isCheck;// 是否已经审核
    /**
     * Each of the three URLs is independent and stays null if its setter was never called.
     */
    private String mediumImgUrl;// 图片的地址、中图
    private String sceneryId;// 景区Id
    private String smallImageUrl;// 图片的地址、小图
    private String userName;
    private String viewCount;// 浏览次数

    public String getCreateTime() {
        return createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public String getImgId() {
        return imgId;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgUser() {
        return imgUser;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getMediumImgUrl() {
        return mediumImgUrl;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgUser(String imgUser) {
        this.imgUser = imgUser;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setMediumImgUrl(String mediumImgUrl) {
        this.mediumImgUrl = mediumImgUrl;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

}
