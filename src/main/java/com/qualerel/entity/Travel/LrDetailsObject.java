/*
 * Serializable detail record made only of String fields, each with a plain getter and setter and
 * null until set. Instances are held in the lrDetails list of LPackagesObject and are serialized
 * with it. The class declares no serialVersionUID, so the JVM computes one from the class shape,
 * and adding or removing a field changes that value and stops older serialized data from reading
 * back.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class LrDetailsObject implements Serializable {

    private String bathRoom;
    private String bedWidth;
    private String extraBedPrice;
    private String firstpic;
    /**
     * The field is named getTicketMode, so its JavaBeans accessors come out as getGetTicketMode
     * and setGetTicketMode.
     */
    private String getTicketMode;
    private  String hPolicyName;
    private String mustCard;
    private String pId;
    /**
     * pcCount, like every other field here, is text. A count or price must be parsed before
     * arithmetic, and parsing fails on null.
     */
    private  String pcCount;
    private String pcType;
    private String pqPrice;
    private String prId;
    private String rId;
    private String rName;
    private String rType;
    private String roomArea;
    private String rpId;
    private String rpName;
    private String tcId;
    /**
     * uDays is stored as a string, so comparing two values directly is lexicographic: "10" comes
     * before "2".
     */
    private String uDays;

    public String getBathRoom() {
        return bathRoom;
    }

    public String getBedWidth() {
        return bedWidth;
    }

    public String getExtraBedPrice() {
        return extraBedPrice;
    }

    public String getFirstpic() {
        return firstpic;
    }

    public String getGetTicketMode() {
        return getTicketMode;
    }

    public String getMustCard() {
        return mustCard;
    }

    public String getPcCount() {
        return pcCount;
    }

    public String getPcType() {
        return pcType;
    }

    public String getPqPrice() {
        return pqPrice;
    }

    public String getPrId() {
        return prId;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public String getRpId() {
        return rpId;
    }

    public String getRpName() {
        return rpName;
    }

    public String getTcId() {
        return tcId;
    }

    /**
     * The lowercase letter after "get" in gethPolicyName, getpId, getrId, getrName, getrType and
     * getuDays keeps each JavaBeans property name equal to its field name.
     */
    public String gethPolicyName() {
        return hPolicyName;
    }

    public String getpId() {
        return pId;
    }

    public String getrId() {
        return rId;
    }

    public String getrName() {
        return rName;
    }

    public String getrType() {
        return rType;
    }

    public String getuDays() {
        return uDays;
    }



    public void setBathRoom(String bathRoom) {
        this.bathRoom = bathRoom;
    }

    public void setBedWidth(String bedWidth) {
        this.bedWidth = bedWidth;
    }

    public void setExtraBedPrice(String extraBedPrice) {
        this.extraBedPrice = extraBedPrice;
    }

    public void setFirstpic(String firstpic) {
        this.firstpic = firstpic;
    }

    public void setGetTicketMode(String getTicketMode) {
        this.getTicketMode = getTicketMode;
    }

    public void setMustCard(String mustCard) {
        this.mustCard = mustCard;
    }

    public void setPcCount(String pcCount) {
        this.pcCount = pcCount;
    }

    public void setPcType(String pcType) {
        this.pcType = pcType;
    }

    public void setPqPrice(String pqPrice) {
        this.pqPrice = pqPrice;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public void setRpId(String rpId) {
        this.rpId = rpId;
    }

    public void setRpName(String rpName) {
        this.rpName = rpName;
    }

    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    /**
     * The setters for hPolicyName, pId, rId, rName, rType and uDays keep the same lowercase
     * letter, so each pairs with its getter as one property.
     */
    public void sethPolicyName(String hPolicyName) {
        this.hPolicyName = hPolicyName;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public void setrName(String rName) {
        this.rName = rName;
    }

    public void setrType(String rType) {
        this.rType = rType;
    }

    public void setuDays(String uDays) {
        this.uDays = uDays;
    }
}
