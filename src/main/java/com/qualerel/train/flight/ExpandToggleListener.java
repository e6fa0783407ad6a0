/*
 * Works like ExpandClickListener's expand and collapse toggle, but is attached to the detail icon
 * and logs an event first.
 */
package com.qualerel.train.flight;

import android.view.View;

import com.qualerel.util.AppUtils;

class ExpandToggleListener implements View.OnClickListener {
	
	final int position;
	final FlightInternationalListAdapter adapter;
	
	ExpandToggleListener(FlightInternationalListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The event is logged on every click, whether the row opens or closes, before
		// selectedIndex changes.
		AppUtils.logEventType3(adapter.activity, 3197, null);
		if (adapter.activity.selectedIndex == position) {
			adapter.activity.selectedIndex = -1;
		} else {
			adapter.activity.selectedIndex = position;
		}
		adapter.notifyDataSetChanged();
	}
}
