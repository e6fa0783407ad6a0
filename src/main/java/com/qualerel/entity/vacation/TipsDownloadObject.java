/*
 * Describes one downloadable guide package by name, size, timestamp and location, all as
 * unvalidated Strings.
 */
package com.qualerel.entity.vacation;

/**
 * 下载导游实体类
 */
public class TipsDownloadObject {
    private String shipName;//船名
    private String zipName;//导游包名
    /**
     * Size and timestamp stay text, so a check that compares them must parse first and cope with
     * null or blank values.
     */
    private String zipSize;//导游压缩包大小
    private String zipTime;//时间戳
    /**
     * The package location is returned exactly as set; nothing here checks its form.
     */
    private String zipUrl;//导游包地址

    public String getShipName() {
        return shipName;
    }

    public String getZipName() {
        return zipName;
    }

    public String getZipSize() {
        return zipSize;
    }

    public String getZipTime() {
        return zipTime;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setZipName(String zipName) {
        this.zipName = zipName;
    }

    public void setZipSize(String zipSize) {
        this.zipSize = zipSize;
    }

    public void setZipTime(String zipTime) {
        this.zipTime = zipTime;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }
}
