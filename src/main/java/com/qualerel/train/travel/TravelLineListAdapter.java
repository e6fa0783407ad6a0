/*
 * Adapter backed directly by the fragment's lineList. Count, items and ids come from the list
 * live, and rows are TravelLineItemView instances reused through convertView.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.Travel.TravelLineObject;

class TravelLineListAdapter extends BaseAdapter {
	final TravelListFragment searchHelper;

	TravelLineListAdapter(TravelListFragment fragment) {
		this.searchHelper = fragment;
	}

	public int getCount() {
		return searchHelper.lineList.size();
	}

	public Object getItem(int position) {
		return searchHelper.lineList.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A new row is built only when no recycled view is passed in. Recycled rows are rebound
		// below.
		if (view == null) {
			view = new TravelLineItemView(searchHelper, searchHelper.activity);
		}
		// Binding is skipped for a null or empty list, leaving the row's old contents.
		if (searchHelper.lineList != null && !searchHelper.lineList.isEmpty()) {
			((TravelLineItemView) view).bind(searchHelper.lineList
					.get(position));
		}
		return view;
	}
}
