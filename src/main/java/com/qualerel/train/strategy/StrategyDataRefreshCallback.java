/*
 * Retry hook for the main strategy screen. Each retry calls the activity's getStrategyData again.
 */
package com.qualerel.train.strategy;

import com.qualerel.train.common.RetryCallback;

class StrategyDataRefreshCallback implements RetryCallback {
	final StrategyMainActivity activity;

	StrategyDataRefreshCallback(StrategyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.getStrategyData();
	}
}
