/*
 * Retry callback for the no-purchase detail screen; each retry re-issues that activity's detail
 * request.
 */
package com.qualerel.train.scenery.ui;

import com.qualerel.train.common.RetryCallback;

class NoBuyRebornListener implements RetryCallback {
	final SceneryDetailNoBuyActivity activity;

	NoBuyRebornListener(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.requestDetail();
	}
}
