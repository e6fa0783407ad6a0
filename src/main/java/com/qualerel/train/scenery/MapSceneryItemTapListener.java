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
			activity.selectedSceneryItem = ((SceneryOverlayItem) item);
			MapView.LayoutParams layout = (MapView.LayoutParams) activity.sceneryPopupView
					.getLayoutParams();
			// The popup is moved to the tapped point before it is shown.
			layout.point = item.getPoint();
			activity.mapView.updateViewLayout(
					activity.sceneryPopupView, layout);
			// 更新弹出window显示信息
			activity.sceneryPopupView.setVisibility(View.VISIBLE);
			activity.sceneryNameText
					.setText(activity.selectedSceneryItem
							.getSceneryName());
			// Falls back to 4 when getPointInfo is not a number.
			float rating = 4;
			try {
				rating = Float
						.valueOf(activity.selectedSceneryItem
								.getPointInfo());
			} catch (Exception e) {
			}
			activity.sceneryRatingBar.setRating(rating);
			activity.mapController
					.animateTo(activity.selectedSceneryItem
							.getPoint());
			activity.mapView.refresh();
			activity.selectedScenery = activity.sceneryList
					.get(index);
		}
	}
}
