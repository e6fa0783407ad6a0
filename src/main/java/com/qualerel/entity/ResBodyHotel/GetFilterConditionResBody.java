/*
 * Groups the filter options for a hotel search into eight lists of HotelTuangouFilter: seven
 * described ones for city, brand, class, theme, price, province and area, plus bSectionInfos. Each
 * list starts null and is replaced wholesale by its setter. Getters hand back the same list
 * objects, so edits by a caller change this body, and serializing it needs HotelTuangouFilter to
 * be serializable.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelTuangouFilter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取酒店的过滤条件
 */
public class GetFilterConditionResBody implements Serializable {

    /**
     * 城市
     */
    private ArrayList<HotelTuangouFilter> cityInfos;

    /**
     * 酒店品牌
     */
    private ArrayList<HotelTuangouFilter> hotelChainInfos;

    /**
     * 酒店类型
     */
    private ArrayList<HotelTuangouFilter> hotelClassInfos;

    /**
     * 酒店主题
     */
    private ArrayList<HotelTuangouFilter> hotelThemeInfos;

    /**
     * 价格
     */
    private ArrayList<HotelTuangouFilter> priceInfos;

    /**
     * 省份
     */
    private ArrayList<HotelTuangouFilter> provinceInfos;

    /**
     * 商圈
     */
    private ArrayList<HotelTuangouFilter> sectionInfos;

    /**
     * Has no description; like its neighbours it is a list of HotelTuangouFilter and stays null
     * until setbSectionInfos runs.
     */
    private ArrayList<HotelTuangouFilter> bSectionInfos;

    public ArrayList<HotelTuangouFilter> getCityInfos() {
        return cityInfos;
    }

    public ArrayList<HotelTuangouFilter> getHotelChainInfos() {
        return hotelChainInfos;
    }

    public ArrayList<HotelTuangouFilter> getHotelClassInfos() {
        return hotelClassInfos;
    }

    public ArrayList<HotelTuangouFilter> getHotelThemeInfos() {
        return hotelThemeInfos;
    }

    public ArrayList<HotelTuangouFilter> getPriceInfos() {
        return priceInfos;
    }

    public ArrayList<HotelTuangouFilter> getProvinceInfos() {
        return provinceInfos;
    }

    public ArrayList<HotelTuangouFilter> getSectionInfos() {
        return sectionInfos;
    }

    /**
     * The accessor is getbSectionInfos with a lowercase b after get, matching the field;
     * bean-style tools that derive names from accessors see the property as bSectionInfos, so
     * renaming one side alone changes the key they use.
     */
    public ArrayList<HotelTuangouFilter> getbSectionInfos() {
        return bSectionInfos;
    }

    public void setCityInfos(ArrayList<HotelTuangouFilter> cityInfos) {
        this.cityInfos = cityInfos;
    }

    public void setHotelChainInfos(ArrayList<HotelTuangouFilter> hotelChainInfos) {
        this.hotelChainInfos = hotelChainInfos;
    }

    public void setHotelClassInfos(ArrayList<HotelTuangouFilter> hotelClassInfos) {
        this.hotelClassInfos = hotelClassInfos;
    }

    public void setHotelThemeInfos(ArrayList<HotelTuangouFilter> hotelThemeInfos) {
        this.hotelThemeInfos = hotelThemeInfos;
    }

    public void setPriceInfos(ArrayList<HotelTuangouFilter> priceInfos) {
        this.priceInfos = priceInfos;
    }

    public void setProvinceInfos(ArrayList<HotelTuangouFilter> provinceInfos) {
        this.provinceInfos = provinceInfos;
    }

    public void setSectionInfos(ArrayList<HotelTuangouFilter> sectionInfos) {
        this.sectionInfos = sectionInfos;
    }

    public void setbSectionInfos(ArrayList<HotelTuangouFilter> bSectionInfos) {
        this.bSectionInfos = bSectionInfos;
    }

}
