/*
 * Wraps a single list of BaiduPlaceSearchObject results and holds no other state.
 */
package com.qualerel.entity.ResBodyScenery;

import java.util.ArrayList;

/**
 * description: 百度地图Json传
 */
public class BaiduPlaceSearchResBody {

    /**
     * The setter keeps the caller's list itself, and the field is null until it is set.
     */
    private ArrayList<BaiduPlaceSearchObject> results;

    public ArrayList<BaiduPlaceSearchObject> getResults() {
        return results;
    }

    public void setResults(ArrayList<BaiduPlaceSearchObject> results) {
        this.results = results;
    }
}
