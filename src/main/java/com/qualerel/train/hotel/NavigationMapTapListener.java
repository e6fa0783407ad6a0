/*
 * Hides the hotel popup bubble whenever the bare map is tapped, and returns false in every case.
 */
package com.qualerel.train.hotel;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.train.map.OnMapTapListener;

/** 导航图层点击事件监听器 */
class NavigationMapTapListener implements OnMapTapListener {
	final NavigationMapActivity activity;

	NavigationMapTapListener(NavigationMapActivity navigationMapActivity) {
		activity = navigationMapActivity;
	}

	@Override
	public boolean onMapTap(GeoPoint point, MapView map) {
		if (null != activity.popupView) {
			activity.popupView.setVisibility(View.GONE);
		}
		return false;
	}
}
