/*
 * Exposes one list of NearLatLonInfo entries through a getter and setter. The list is stored by
 * reference and is null until set.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.NearLatLonInfo;

import java.util.ArrayList;

/**
 * 根据经纬度范围获取坐标列表文件返回节点
 */
public class GetNearLatLonListResponseBody {
    private ArrayList<NearLatLonInfo> nearLatLonInfoList;

    public ArrayList<NearLatLonInfo> getNearLatLonInfoList() {
        return nearLatLonInfoList;
    }

    public void setNearLatLonInfoList(ArrayList<NearLatLonInfo> nearLatLonInfoList) {
        this.nearLatLonInfoList = nearLatLonInfoList;
    }
}
