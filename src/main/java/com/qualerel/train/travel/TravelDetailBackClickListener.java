/*
 * Click listener that calls the activity's onBackPressed, so a click on this view takes the same
 * path as a back-key press.
 */
package com.qualerel.train.travel;

import android.view.View;

class TravelDetailBackClickListener implements View.OnClickListener {

	final TravelDetailActivity activity;

	TravelDetailBackClickListener(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
