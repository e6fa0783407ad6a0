package com.qualerel.train.scenery;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.OnItemTapListener;

/**
 * Reacts to a tap on a hotel marker. It stores the item as the activity's hotelItem, which the
 * detail click listener later reads. It then moves the hotel popup to the marker, fills in the
 * name and address, animates the map there, updates the overlay item and refreshes the map.
 */
class MapHotelItemTapListener implements OnItemTapListener {
	final SceneryListMapActivity activity;

	MapHotelItemTapListener(SceneryListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemTap(int index, OverlayItem item) {

		if (item != null) {
			activity.hotelItem = (HotelOverlayItem) item;
			activity.mapView.refresh();
			// The overlay index goes straight into hotelList, so overlay items must be in the
			// list's order; an out-of-range index throws.
			HotelListItemObject hotel = activity.hotelList
					.get(index);
			// hotelItem is already set above, but the popup only moves and refreshes when the list
			// entry is non-null.
			if (hotel != null) {
				MapView.LayoutParams layout = (MapView.LayoutParams) activity.hotelPopupView
						.getLayoutParams();
				layout.point = item.getPoint();
				activity.mapView.updateViewLayout(
						activity.hotelPopupView, layout);
				// 更新弹出window显示信息
				activity.hotelPopupView
						.setVisibility(View.VISIBLE);
				activity.hotelItem = (HotelOverlayItem) item;
				activity.hotelPopupNameView
						.setText(activity.hotelItem
								.getHotelName());

				activity.hotelPopupAddressView
						.setText(activity.hotelItem
								.getAddress());
				activity.mapController
						.animateTo(activity.hotelItem
								.getPoint());

				activity.mapOverlay
						.updateItem(activity.hotelItem);
				activity.mapView.refresh();
			}
		}
	}
}
