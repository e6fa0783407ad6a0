/*
 * Adapter over the activity's nearList, reading count and items from it live and drawing each row
 * as a TravelMainLineItemView.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.Travel.TravelLineObject;

class TravelMainLineAdapter extends BaseAdapter {
	final TravelMainActivity activity;

	TravelMainLineAdapter(TravelMainActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.nearList.size();
	}

	public Object getItem(int position) {
		return activity.nearList.get(position);
	}

	public long getItemId(int position) {
		// The id is the position, so ids shift when nearList changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Recycled rows are always rebound, so nearList must hold an item at every position the
		// list asks for.
		if (view == null) {
			view = new TravelMainLineItemView(activity, activity.activity);
		}
		((TravelMainLineItemView) view).bind(activity.nearList
				.get(position));
		return view;
	}
}
