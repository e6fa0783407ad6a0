/*
 * Reacts to a tap on a nearby map marker. It first hides any open popup and skips place items that
 * carry a uid. It then moves the popup to the marker, stores the item as selectedItem for
 * NearDetailClickListener, and fills the name and second line by searchType: 0 hotel, 1 scenery, 3
 * place address, and any other type place name with per-person price.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.qualerel.train.map.BaiduPlaceOverlayItem;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.NearSceneryOverlayItem;
import com.qualerel.train.map.OnItemTapListener;

class NearOverlayTapListener implements OnItemTapListener {
	final SceneryNearActivity activity;

	NearOverlayTapListener(SceneryNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemTap(int index, OverlayItem item) {
		if (item != null) {
			// Hiding first means a skipped tap leaves no stale popup showing.
			activity.hidePopup();
			if (item instanceof BaiduPlaceOverlayItem) {
				BaiduPlaceOverlayItem baiduItem = (BaiduPlaceOverlayItem) item;
				String uid = baiduItem.getExtraInfo();
				if (uid != null && !uid.equals("")) {
					return;
				}
			}

			MapView.LayoutParams layout = (MapView.LayoutParams) activity.popupView
					.getLayoutParams();
			layout.point = item.getPoint();
			activity.mapView.updateViewLayout(
					activity.popupView, layout);
			activity.popupView.setVisibility(View.VISIBLE);
			// selectedItem only changes for taps that reach the popup, so skipped uid items leave
			// the previous selection.
			activity.selectedItem = item;
			// Each branch casts to the type expected for searchType. A mismatch throws and is
			// swallowed here, leaving the popup visible with whatever text was set before the
			// failure.
			try {
				if (activity.searchType == 0) {
					activity.nameText
							.setText(((HotelOverlayItem) item)
									.getHotelName());
					activity.addressText
							.setText(((HotelOverlayItem) item)
									.getAddress());
				} else if (activity.searchType == 3) {
					activity.nameText
							.setText(((BaiduPlaceOverlayItem) item)
									.getName());
					activity.addressText
							.setText(((BaiduPlaceOverlayItem) item)
									.getAddress());
				} else if (activity.searchType == 1) {
					activity.nameText
							.setText(((NearSceneryOverlayItem) item)
									.getSceneryName());
					activity.addressText
							.setText(((NearSceneryOverlayItem) item)
									.getSceneryAddress());
				} else {
					activity.nameText
							.setText(((BaiduPlaceOverlayItem) item)
									.getName());
					// For other types the second line shows the per-person price, e.g. "50" gives
					// "人均¥50"; an empty price clears it.
					if (!((BaiduPlaceOverlayItem) item)
							.getPrice2().equals(""))
						activity.addressText
								.setText("人均"
										+ "¥"
										+ ((BaiduPlaceOverlayItem) item)
												.getPrice2());
					else
						activity.addressText.setText("");
				}
			} catch (Exception e) {
			}
		}

	}
}
