/*
 * Holds seven text values for one entry of GetRecomendLineInfoResBody's recLineList, with nothing
 * beyond getting and setting.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class RecLineObject implements Serializable{
    private String lId;
    private String imgUrl;
    private String mTitle;
    private String sTitle;
    /**
     * tcPrice and marketPrice are both Strings and nothing compares them, so neither is guaranteed
     * to be lower or even numeric.
     */
    private String tcPrice;
    private String marketPrice;
    private String destCity;

    public String getDestCity() {
        return destCity;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getTcPrice() {
        return tcPrice;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get or set, as in getlId,
     * getmTitle and getsTitle, so callers must use these exact spellings.
     */
    public String getlId() {
        return lId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getsTitle() {
        return sTitle;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setTcPrice(String tcPrice) {
        this.tcPrice = tcPrice;
    }

    public void setlId(String lId) {
        this.lId = lId;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }
}
