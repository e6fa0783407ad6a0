/*
 * Holds four parameters for an advertisement lookup: app type, city id, image size type and
 * version number. All are strings with plain accessors and none is validated, so a missing value
 * stays null and a numeric-looking one such as a city id is never parsed here.
 */
package com.qualerel.entity.ReqBody;

public class GetAdvertisementReqBody {
    private String appType;
    private String cityId;
    private String imageSizeType;
    private String versionNum;

    public String getAppType() {
        return this.appType;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getImageSizeType() {
        return this.imageSizeType;
    }

    public String getVersionNum() {
        return this.versionNum;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setImageSizeType(String imageSizeType) {
        this.imageSizeType = imageSizeType;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
