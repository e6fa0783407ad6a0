/*
 * Serializable holder for one picture: full and small image URLs, name, description, uploader, a
 * review flag, a view count and the owning scenery id, each with plain accessors.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * 景区图片信息对象，对应 MobileScenery.PicArr
 * 
 * 
 */
public class ImageObject implements Serializable{
    /**
     * imageUrl and smallImageUrl are separate fields with no link between them, so setting one
     * does not fill in the other.
     */
    private String imageUrl;// 图片的地址
    private String imgDesc;// 图片描述
    private String imgName;// 图片名称
    private String imgUser;// 图片上传用户
    private String isCheck;// 是否已经审核
    /**
     * sceneryId ties the picture to a scenery entry only by value; no reference to that object is
     * kept.
     */
    private String sceneryId;// 景区的id
    private String smallImageUrl;// 图片的地址、小图
    /**
     * viewCount is a string, so incrementing it means parsing it, adding one and storing the text
     * back through setViewCount.
     */
    private String viewCount;// 浏览次数

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgDesc() {
        return imgDesc;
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

    public String getSceneryId() {
        return sceneryId;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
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

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

}
