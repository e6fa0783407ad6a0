/*
 * Bundles three lists, of RecLineObject, VacationLabelObject and AdvertismentObject entries, each
 * starting as an empty ArrayList so a fresh object returns empty lists rather than null. Setters
 * replace the whole reference, null included, and getters return the stored list itself.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.common.AdvertismentObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRecomendLineInfoResBody implements Serializable {
    private ArrayList<RecLineObject> recLineList = new ArrayList<RecLineObject>();
    /**
     * cityInfoList holds VacationLabelObject items, each carrying sName, tag and dest.
     */
    private ArrayList<VacationLabelObject> cityInfoList = new ArrayList<VacationLabelObject>();
    private ArrayList<AdvertismentObject> advertismentList = new ArrayList<AdvertismentObject>();

    public ArrayList<AdvertismentObject> getAdvertismentList() {
        return advertismentList;
    }

    public ArrayList<VacationLabelObject> getCityInfoList() {
        return cityInfoList;
    }

    public ArrayList<RecLineObject> getRecLineList() {
        return recLineList;
    }

    public void setAdvertismentList(ArrayList<AdvertismentObject> advertismentList) {
        this.advertismentList = advertismentList;
    }

    public void setCityInfoList(ArrayList<VacationLabelObject> cityInfoList) {
        this.cityInfoList = cityInfoList;
    }

    public void setRecLineList(ArrayList<RecLineObject> recLineList) {
        this.recLineList = recLineList;
    }
}
