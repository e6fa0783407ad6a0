/*
 * List adapter over the activity's nearList that chooses a row type for each entry. Entries whose
 * isCanBook is "1" get a NearFoodItemView row, and clicking that row opens the scenery detail. All
 * other entries get a NearRestaurantItemView row, and clicking its first child opens map
 * navigation.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.Scenery.NearLatLonInfo;

class SceneryNearListAdapter extends BaseAdapter {
	final SceneryNearActivity activity;

	SceneryNearListAdapter(SceneryNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null nearList counts as an empty list here, but getItem reads it directly.
		return activity.nearList == null ? 0 : activity.nearList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.nearList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearLatLonInfo nearLatLonInfo = ((NearLatLonInfo) getItem(position));
		// The passed convertView is replaced, not reused: a new item view is built on every call,
		// whichever row type was shown there before.
		if ("1".equals(nearLatLonInfo.getIsCanBook())) {
			NearFoodItemView nearFoodItemView = new NearFoodItemView(activity,
					activity.mContext);
			convertView = nearFoodItemView.bind(nearLatLonInfo, position);
			convertView.setOnClickListener(new SceneryItemClickListener(this,
					nearLatLonInfo));
		} else {
			NearRestaurantItemView foodItemView = new NearRestaurantItemView(
					activity, activity.mContext);
			convertView = foodItemView.bind(nearLatLonInfo, position);
			((ViewGroup) convertView).getChildAt(0).setOnClickListener(
					new MapNavigateClickListener(this, nearLatLonInfo));
		}
		return convertView;
	}
}
