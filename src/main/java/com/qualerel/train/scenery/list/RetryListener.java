/*
 * Retry from the failure view requests hotel page one again and hides the failure view.
 */
package com.qualerel.train.scenery.list;

import android.view.View;

import com.qualerel.train.common.RetryCallback;

class RetryListener implements RetryCallback {
	final HotelListView owner;

	RetryListener(HotelListView hotelListView) {
		owner = hotelListView;
	}

	@Override
	public void onRetry() {
		owner.requestHotelPage("1");
		owner.failureView.setVisibility(View.GONE);
	}
}
