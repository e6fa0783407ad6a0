/*
 * Adapts the collection activity's travelLines list to a list view, reusing
 * TravelCollectionItemView rows and binding each one to its travel line.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;

class TravelCollectionAdapter extends BaseAdapter {

	final TravelCollectionActivity activity;
	
	TravelCollectionAdapter(final TravelCollectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.travelLines.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.travelLines.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is created only when no recycled view is given, so any recycled view must be a
		// TravelCollectionItemView for the cast below.
		if (convertView == null) {
			convertView = new TravelCollectionItemView(activity, activity.activity);
		}

		// The first row gets the top cell background and every other row the middle one; it is set
		// on each call because a recycled row may carry either.
		int resId = R.drawable.selector_cell_middle;
		if (position == 0) {
			resId = R.drawable.selector_cell_top;
		}
		convertView.setBackgroundResource(resId);

		((TravelCollectionItemView) convertView).bind(activity.travelLines.get(position));

		return convertView;
	}

}
