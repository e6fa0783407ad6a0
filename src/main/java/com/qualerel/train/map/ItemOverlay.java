/*
 * Marker overlay that forwards taps to optional listeners. A tap on a marker goes to the item
 * listener with its index and item, and a tap on the map goes to the map listener with the point.
 * Either listener may be null, in which case that tap is ignored.
 */
package com.qualerel.train.map;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class ItemOverlay extends ItemizedOverlay<OverlayItem> {

    private OnItemTapListener itemTapListener;
    private OnMapTapListener mapTapListener;
    public ItemOverlay(Drawable marker, MapView mapView) {
        super(marker, mapView);
    }

    /**
     * 设置Item点击事件监听
     */
    public void setOnItemTapListener(OnItemTapListener itemTapListener) {
        this.itemTapListener = itemTapListener;
    }

    public void setOnMapTapListener(OnMapTapListener mapTapListener) {
        this.mapTapListener = mapTapListener;
    }

    public OnMapTapListener getOnMapTapListener() {
        return this.mapTapListener;
    }

    @Override
    protected boolean onTap(int index) {
        if (itemTapListener != null) {
            OverlayItem item = this.getItem(index);
            itemTapListener.onItemTap(index, item);
        }
        // Returns true even with no listener, so marker taps are always reported as handled.
        return true;
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        if (getOnMapTapListener() != null) {
            getOnMapTapListener().onMapTap(p, mapView);
        }
        // Returns false whatever the listener returns; the listener's boolean result is discarded.
        return false;
    }
}
