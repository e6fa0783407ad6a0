/*
 * Groups three lists (config entries, advertisements and theme objects) into one holder. Each
 * setter stores the list reference it is given, and the matching getter returns that same
 * reference. No field is initialised, so each getter returns null until its setter runs.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.SceneryConfigInfo;
import com.qualerel.entity.Scenery.SceneryThemeObject;
import com.qualerel.entity.common.AdvertismentObject;

import java.util.ArrayList;

public class SceneryIndexInfoResBody {

    private ArrayList<SceneryConfigInfo> configInfoList;
    private ArrayList<AdvertismentObject> advertismentList;
    private ArrayList<SceneryThemeObject> sceneryThemeList;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader of this object.
     */
    public ArrayList<AdvertismentObject> getAdvertismentList() {
        return advertismentList;
    }

    public ArrayList<SceneryConfigInfo> getConfigInfoList() {
        return configInfoList;
    }

    public ArrayList<SceneryThemeObject> getSceneryThemeList() {
        return sceneryThemeList;
    }

    public void setAdvertismentList(ArrayList<AdvertismentObject> advertismentList) {
        this.advertismentList = advertismentList;
    }

    public void setConfigInfoList(ArrayList<SceneryConfigInfo> configInfoList) {
        this.configInfoList = configInfoList;
    }

    public void setSceneryThemeList(ArrayList<SceneryThemeObject> sceneryThemeList) {
        this.sceneryThemeList = sceneryThemeList;
    }
}
