/*
 * Its onRetry starts SceneryMainPageActivity from the upload fragment's activity, so the failure
 * view's button leads to the scenery main page.
 */
package com.qualerel.train.scenery.list;

import android.content.Intent;

import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;

class MainPageClickListener implements RetryCallback {
	final SceneryUploadImageFragment owner;

	MainPageClickListener(SceneryUploadImageFragment owner) {
		this.owner = owner;
	}

	public void onRetry() {
		Intent intent = new Intent();
		intent.setClass(owner.activity,
				SceneryMainPageActivity.class);
		owner.startActivity(intent);
	}
}
