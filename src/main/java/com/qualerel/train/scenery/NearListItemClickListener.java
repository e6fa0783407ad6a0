/*
 * Row click handler for one pager page. It picks what to do by checking which adapter the page was
 * given.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.ResBodyScenery.BaiduPlaceSearchObject;

class NearListItemClickListener implements AdapterView.OnItemClickListener {
	final NearPagerItemView pagerItem;
	final ListAdapter adapter;

	NearListItemClickListener(NearPagerItemView pagerItem, ListAdapter adapter) {
		this.pagerItem = pagerItem;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter is compared by identity with the activity's hotel adapter. A hotel row opens
		// the hotel detail with that hotel's id, address and name.
		if (adapter == pagerItem.activity.hotelAdapter) {// 酒店
			HotelListItemObject item = (HotelListItemObject) parent
					.getItemAtPosition(position);
			pagerItem.activity.openHotelDetail(item.getHotelId(),
					item.getAddress(), item.getHotelName());
		} else if (adapter != pagerItem.activity.foodAdapter) { // 娱乐、交通
			BaiduPlaceSearchObject item = (BaiduPlaceSearchObject) parent
					.getItemAtPosition(position);
			pagerItem.activity.openMapNavigation(item.getLocation().getLat(),
					item.getLocation().getLng(), item.getName());
		}
	}
}
