/*
 * Callback for a tap on the map itself, given the tapped point and map view; ItemOverlay ignores
 * its boolean result.
 */
package com.qualerel.train.map;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Map点击事件监听
 */
public interface OnMapTapListener {

    public boolean onMapTap(GeoPoint p, MapView mapView);
}
