/*
 * Retry action for the picture fragment's failure view: it runs loadPictures again.
 */
package com.qualerel.train.scenery.list;

import com.qualerel.train.common.RetryCallback;

class ImageReloadListener implements RetryCallback {
	final SceneryImageFragment owner;

	ImageReloadListener(SceneryImageFragment owner) {
		this.owner = owner;
	}

	public void onRetry() {
		owner.loadPictures();
	}
}
