/*
 * Toggles which international flight row is expanded by writing its position into the activity's
 * selectedIndex, then redraws the list so getView shows or hides details.
 */
package com.qualerel.train.flight;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
	final int position;
	final FlightInternationalListAdapter adapter;

	ExpandClickListener(FlightInternationalListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Clicking the open row sets -1, which matches no position and closes it; any other row
		// takes its place, so at most one row is open.
		if (adapter.activity.selectedIndex == position) {
			adapter.activity.selectedIndex = -1;
		} else {
			adapter.activity.selectedIndex = position;
		}
		adapter.notifyDataSetChanged();
	}
}
