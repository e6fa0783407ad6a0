/*
 * Pairs a PageInfo with two lists. Setters keep the references they receive and getters return
 * them unchanged, so each field is null until set.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Scenery.MemberDayProvince;
import com.qualerel.entity.Scenery.SceneryFlagObject;

import java.util.ArrayList;

public class ScenerySearchByFlagResBody {
    private PageInfo pageInfo;
    private ArrayList<SceneryFlagObject> sceneryFlagList;
    /**
     * Nothing here ties the province entries to sceneryFlagList or to pageInfo; callers must keep
     * them consistent.
     */
    private ArrayList<MemberDayProvince> flagProvinceList;

    public ArrayList<MemberDayProvince> getFlagProvinceList() {
        return flagProvinceList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public ArrayList<SceneryFlagObject> getSceneryFlagList() {
        return sceneryFlagList;
    }

    public void setFlagProvinceList(ArrayList<MemberDayProvince> flagProvinceList) {
        this.flagProvinceList = flagProvinceList;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSceneryFlagList(ArrayList<SceneryFlagObject> sceneryFlagList) {
        this.sceneryFlagList = sceneryFlagList;
    }
}
