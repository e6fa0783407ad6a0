/*
 * Carries a price-search request for one scenery: its id plus two flag strings, isGetSaleData and
 * bSelfTrip. The flags are text, not booleans, so this class neither checks nor converts their
 * values.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 * 获取门票价格请求
 */
public class SceneryPriceSearchReqBody {
    private String sceneryId;//景点ID
    private String isGetSaleData; //是否返回销售截图URL
    private String bSelfTrip;//是否包括自由行门票选项

    public String getIsGetSaleData() {
        return isGetSaleData;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getbSelfTrip() {
        return bSelfTrip;
    }

    public void setIsGetSaleData(String isGetSaleData) {
        this.isGetSaleData = isGetSaleData;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setbSelfTrip(String bSelfTrip) {
        this.bSelfTrip = bSelfTrip;
    }
}
