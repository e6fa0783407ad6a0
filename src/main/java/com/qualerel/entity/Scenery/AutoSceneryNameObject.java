/*
 * Carries one scenery entry with its id, name and type, its city and province, and its theme id
 * and name, all as Strings with plain accessors. It does not implement Serializable, so standard
 * Java serialization of it, or of a serializable object that holds it in a field, throws
 * NotSerializableException.
 */
package com.qualerel.entity.Scenery;

public class AutoSceneryNameObject {
    /**
     * cityId and sceneryId are ids kept as text; nothing here checks that a city id matches
     * cityName or that themeId matches themeName.
     */
    private String cityId;// 城市id
    private String cityName;// 所在城市
    private String provinceName;// 所在省份
    private String sceneryId;// 景区id
    private String sceneryName;// 景区名称
    private String sceneryType;// 景区类型
    private String themeId;// 景区的主题id
    private String themeName;// 景区的主题

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public String getSceneryType() {
        return sceneryType;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSceneryId(String sceneryId) {
        this.sceneryId = sceneryId;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public void setSceneryType(String sceneryType) {
        this.sceneryType = sceneryType;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

}
