/*
 * Click listener that calls loadPackages on its TravelDetailActivity each time the view it is
 * attached to is clicked.
 */
package com.qualerel.train.travel;

import android.view.View;

class TravelDetailActionClickListener implements View.OnClickListener {

	final TravelDetailActivity activity;

	TravelDetailActionClickListener(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadPackages();
	}
}
