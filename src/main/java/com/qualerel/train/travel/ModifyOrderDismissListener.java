/*
 * Dismiss callback for the modify-order popup: it sets the activity's popupBackground view to
 * GONE, so that view must already be set up before the popup can be dismissed.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Hides the dimming background when the popup closes.
 */
class ModifyOrderDismissListener implements PopupWindow.OnDismissListener {

	final TravelModifyOrderActiviy activity;

	ModifyOrderDismissListener(final TravelModifyOrderActiviy activity) {
		this.activity = activity;
	}

	public void onDismiss() {
		activity.popupBackground.setVisibility(View.GONE);
	}

}
