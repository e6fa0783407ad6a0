/*
 * Dialog button handler for the modify-order screen: "BTN_RIGHT" finishes the activity, while
 * "BTN_LEFT" and any other action string leave the screen open and do nothing.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class ModifyOrderBackListener implements ButtonClickListener {

	final TravelModifyOrderActiviy activity;

	ModifyOrderBackListener(final TravelModifyOrderActiviy activity) {
		this.activity = activity;
	}

	public void onButtonClick(final String action) {
		if (action.equals("BTN_LEFT")) {

		} else if (action.equals("BTN_RIGHT")) {
			activity.finish();
		}
	}

}
