/*
 * Reacts to a tap on a scenery marker. It stores the overlay item, places and shows the popup at
 * its point with the name and a rating, centres the map there, and records the matching list entry
 * as selectedScenery for the detail click listener.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.qualerel.train.map.OnItemTapListener;
import com.qualerel.train.map.SceneryOverlayItem;

class MapSceneryItemTapListener implements OnItemTapListener {
	final SceneryListMapActivity activity;

	MapSceneryItemTapListener(SceneryListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemTap(int index, OverlayItem item) {
		if (item != null) {
			activity.sceneryItem = ((SceneryOverlayItem) item);
			MapView.LayoutParams layout = (MapView.LayoutParams) activity.scenePopupView
					.getLayoutParams();
			layout.point = item.getPoint();
			activity.mapView.updateViewLayout(
					activity.scenePopupView, layout);
			// 更新弹出window显示信息
			activity.scenePopupView.setVisibility(View.VISIBLE);
			activity.popupNameView
					.setText(activity.sceneryItem
							.getSceneryName());
			// The rating defaults to 4 when the point info is not a valid float. For example,
			// "4.5" shows 4.5, while null or "" keeps 4 because any exception is caught.
			float rating = 4;
			try {
				rating = Float
						.valueOf(activity.sceneryItem
								.getPointInfo());
			} catch (Exception e) {
			}
			activity.popupRatingBar.setRating(rating);
			activity.mapController
					.animateTo(activity.sceneryItem
							.getPoint());
			activity.mapView.refresh();
			// The overlay index goes straight into sceneryList, so markers must follow the list's
			// order.
			activity.selectedScenery = activity.sceneryList
					.get(index);
		}
	}
}
