/*
 * Handles the failure view's retry action by requesting page 1 again, then hiding the failure view
 * and showing the progress bar while the request runs.
 */
package com.qualerel.train.scenery.list;

import android.view.View;

import com.qualerel.train.common.RetryCallback;

final class SceneryListRetryListener implements RetryCallback {
	
	final SceneryListView outer;
	
	SceneryListRetryListener(SceneryListView outer) {
		this.outer = outer;
	}

	@Override
	public void onRetry() {
		outer.loadPage("1");
		outer.failureView.setVisibility(View.GONE);
		outer.progressBar.setVisibility(View.VISIBLE);
	}
}
