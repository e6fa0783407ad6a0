/*
 * Retry hook for the detail screen that passes each retry request straight to the activity's
 * retryLoad.
 */
package com.qualerel.train.scenery;

import com.qualerel.train.common.RetryCallback;

class DetailRefreshCallback implements RetryCallback {
	final SceneryDetailActivity activity;

	DetailRefreshCallback(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.retryLoad();
	}

}
