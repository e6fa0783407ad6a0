/*
 * POI overlay whose marker taps are ignored.
 */
package com.qualerel.train.map;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;

/**
 *
 * 无点击效果泡泡Poi Overlay
 */
public class NoTapPoiOverlay extends PoiOverlay {

    public NoTapPoiOverlay(Activity activity, MapView mapView) {
        super(activity, mapView);
    }

    @Override
    protected boolean onTap(int index) {
        // Returning false without calling the base method skips the base class's tap handling and
        // leaves the tap unhandled.
        return false;
    }
}
