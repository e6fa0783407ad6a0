/*
 * Carries one scenery id for a detail request, preset to "3440" until setSceneryId replaces it.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 *获取景点详情请求报文，封装sceneryId
 */
public class NewGetSceneryDetailReqBody {
    private String sceneryId="3440";

    public String getSceneryId() {
        return sceneryId;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }
}
