/*
 * Retry click handler for the exclusive list: it hides the error helper's state views first, then
 * calls the activity's loadData(false) to fetch the list again.
 */
package com.qualerel.train.travel;

import android.view.View;

class ExclusiveListClickListener implements View.OnClickListener {

	final TravelMobileExclusiveListActivity activity;

	ExclusiveListClickListener(final TravelMobileExclusiveListActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View view) {
		activity.errorHelper.hideStates();
		activity.loadData(false);
	}

}
