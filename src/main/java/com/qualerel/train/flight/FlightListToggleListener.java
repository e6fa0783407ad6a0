/*
 * Expands or collapses the cabin list of one flight row after logging event 3017. Only one row is
 * open at a time, and that row is tracked by activity.expandedPosition.
 */
package com.qualerel.train.flight;

import android.view.View;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

/**
 * 航班信息展开与缩回监听器
 * 
 */
class FlightListToggleListener implements
		android.view.View.OnClickListener {

	final FlightListAdapter adapter;

	final int position;

	final FlightListViewHolder holder;

	FlightListToggleListener(
			final FlightListAdapter adapter, final int position,
			final FlightListViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void onClick(View v) {
		AppUtils.logEventType0(adapter.activity, 3017, null);
		// Tapping the open row collapses it and hides its cabin list at once. Tapping any other
		// row makes it the open one and redraws the whole list, so every row rebinds its expanded
		// state.
		if (position == adapter.activity.expandedPosition) {
			adapter.activity.collapseExpandedItem();
			holder.cabinListLayout.setVisibility(View.GONE);
			holder.foldIcon.setImageResource(R.drawable.btn_flightlist_up);
		} else {
			adapter.activity.expandedPosition = position;
			adapter.activity.flightListAdapter.notifyDataSetChanged();
			holder.foldIcon
					.setImageResource(R.drawable.btn_flightlist_down);
			
		}
	}
}
