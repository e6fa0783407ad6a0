/*
 * Handles the detail tap on the nearby map popup, using the item stored by the overlay tap
 * listener and the activity's searchType. Type 0 opens hotel detail. Type 1 opens scenery detail
 * for bookable items and otherwise shows the location. Any other type shows the place item's
 * location.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.map.BaiduPlaceOverlayItem;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.NearSceneryOverlayItem;

class NearDetailClickListener implements View.OnClickListener {
	final SceneryNearActivity activity;

	NearDetailClickListener(SceneryNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BaiduPlaceOverlayItem baiduPlaceOverlayItem = null;
		// A place item with a non-empty extra info uid ends the tap with no action, the same rule
		// the overlay tap listener uses to skip its popup.
		if (activity.selectedItem instanceof BaiduPlaceOverlayItem) {
			baiduPlaceOverlayItem = (BaiduPlaceOverlayItem) activity.selectedItem;
			String uid = baiduPlaceOverlayItem
					.getExtraInfo();
			if (uid != null && !uid.equals("")) {
				return;
			}
		}

		// Type 0 casts selectedItem to HotelOverlayItem three times; any other item type throws
		// ClassCastException.
		if (activity.searchType == 0) {
			activity.openHotelDetail(
					((HotelOverlayItem) activity.selectedItem)
							.getHotelId(),
					((HotelOverlayItem) activity.selectedItem)
							.getAddress(),
					((HotelOverlayItem) activity.selectedItem)
							.getHotelName());
		} else if (activity.searchType == 1) {
			NearSceneryOverlayItem item = (NearSceneryOverlayItem) activity.selectedItem;
			if (item != null) {
				// A canBook of "1" builds a Scenery holding only id and name for the detail
				// screen; other values show the location on a map instead.
				if ("1".equals(item.getCanBook())) {
					Scenery scenery = new Scenery();
					scenery.setSceneryId(item.getSceneryId());
					scenery.setSceneryName(item
							.getSceneryName());
					Intent intent = new Intent(
							activity.mContext,
							SceneryDetailActivity.class);
					intent.putExtra("sceneryObject",
							scenery);
					activity.startActivity(intent);
				} else {
					activity.showLocation(item.getLat(),
							item.getLon(),
							item.getSceneryName());
				}
			}
		} else {
			// Only place items reach showLocation here, using getLat2 and getLng2; other item
			// types leave this variable null and do nothing.
			if (baiduPlaceOverlayItem != null) {
				activity.showLocation(
						baiduPlaceOverlayItem
								.getLat2(),
						baiduPlaceOverlayItem
								.getLng2(),
						baiduPlaceOverlayItem.getName());
			}
		}

	}
}
