/*
 * Click listener that forwards a tap to the FailureView's rebornListener by calling its onRetry.
 */
package com.qualerel.train.common;

import android.view.View;

class FailureRetryClickListener implements View.OnClickListener {
	final FailureView failureView;

	FailureRetryClickListener(FailureView failureView) {
		this.failureView = failureView;
	}

	@Override
	public void onClick(View v) {
		// When no listener is set, the tap does nothing.
		if (failureView.rebornListener != null) {
			failureView.rebornListener.onRetry();
		}
	}
}
