/*
 * Re-issues the main page index request through the activity's requestIndexInfo whenever a retry
 * is triggered.
 */
package com.qualerel.train.scenery.ui;

import com.qualerel.train.common.RetryCallback;

class MainPageRetryCallback implements RetryCallback {
	final SceneryMainPageActivity activity;
	
	MainPageRetryCallback(SceneryMainPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRetry() {
		activity.requestIndexInfo();
	}
}
