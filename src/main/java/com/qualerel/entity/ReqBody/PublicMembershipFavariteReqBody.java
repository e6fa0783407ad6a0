/*
 * Describes one favorite item for a member: the member id, the item's id, name, kind and favorite
 * type, a product type, and separate id fields for a blog, hotel, line, scenery and self trip. All
 * eleven fields are strings with plain getters and setters. None is required or checked against
 * the others, so any mix is accepted, including several specific ids at once or none, and unset
 * fields read back as null.
 */
package com.qualerel.entity.ReqBody;

public class PublicMembershipFavariteReqBody {
    private String blogId;
    private String hotelId;
    private String itemFavType;
    /**
     * Generic item id stored alongside the specific ids; this class never copies one into another,
     * so each must be set on its own.
     */
    private String itemId;
    private String itemKind;
    private String itemName;
    private String lineId;
    private String memberId;
    private String productType;
    private String sceneryId;
    private String selfTripId;

    public String getBlogId() {
        return this.blogId;
    }

    public String getHotelId() {
        return this.hotelId;
    }

    public String getItemFavType() {
        return this.itemFavType;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getItemKind() {
        return this.itemKind;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getLineId() {
        return this.lineId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSceneryId() {
        return this.sceneryId;
    }

    public String getSelfTripId() {
        return this.selfTripId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setItemFavType(String itemFavType) {
        this.itemFavType = itemFavType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemKind(String itemKind) {
        this.itemKind = itemKind;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setSelfTripId(String selfTripId) {
        this.selfTripId = selfTripId;
    }
}
