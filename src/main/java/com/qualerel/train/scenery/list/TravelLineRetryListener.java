/*
 * On retry from the failure view, requests the first travel line page again and hides the failure
 * view.
 */
package com.qualerel.train.scenery.list;

import android.view.View;

import com.qualerel.train.common.RetryCallback;

final class TravelLineRetryListener implements RetryCallback {

	final TravelLineListView outer;

	TravelLineRetryListener(TravelLineListView outer) {
		this.outer = outer;
	}

	@Override
	public void onRetry() {
		outer.loadPage("1");
		outer.failureView.setVisibility(View.GONE);
	}
}
