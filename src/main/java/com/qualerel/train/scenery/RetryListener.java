/*
 * Retry callback that reloads its owning pager page through loadByType, which repeats the load the
 * page made when it was built.
 */
package com.qualerel.train.scenery;

import com.qualerel.train.common.RetryCallback;

class RetryListener implements RetryCallback {
	final NearPagerItemView owner;

	RetryListener(NearPagerItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onRetry() {
		owner.loadByType();
	}
}
