/*
 * Callback for a tap on one overlay marker, given its index and item.
 */
package com.qualerel.train.map;

import com.baidu.mapapi.map.OverlayItem;

/**
 * 地图点击事件
 */
public interface OnItemTapListener {
    public void onItemTap(final int index, final OverlayItem overlayItem);
}
