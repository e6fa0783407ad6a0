/*
 * When a marker is tapped, records it as the selected hotel, moves the popup bubble to the
 * marker's point, fills in the hotel name and pans the map there.
 */
package com.qualerel.train.hotel;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.OnItemTapListener;

/** 导航图层覆盖物点击事件监听器 */
class NavigationOverlayTapListener implements OnItemTapListener {
	final NavigationMapActivity activity;

	NavigationOverlayTapListener(NavigationMapActivity navigationMapActivity) {
		activity = navigationMapActivity;
	}

	@Override
	public void onItemTap(int index, OverlayItem item) {
		if (item != null) {
			// The cast requires every item in this overlay to be a HotelOverlayItem; any other
			// item throws ClassCastException.
			activity.selectedOverlayItem = (HotelOverlayItem) item;
			// 更新气泡位置,并使之显示
			MapView.LayoutParams layoutParam = (MapView.LayoutParams) activity.popupView.getLayoutParams();
			layoutParam.point = item.getPoint();
			// The popup is already added to the map, so the new anchor point takes effect only
			// through updateViewLayout.
			activity.mapView.updateViewLayout(activity.popupView, layoutParam);
			activity.popupView.setVisibility(View.VISIBLE);
			activity.popupText.setText(activity.selectedOverlayItem.getHotelName());
			activity.mapController.animateTo(item.getPoint());
			activity.mapView.refresh();
		}
	}
}
