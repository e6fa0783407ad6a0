/*
 * Retry action for the list layout's failure view: with menuOnReload set it opens the activity's
 * menu, otherwise it shows the progress bar and reloads page one.
 */
package com.qualerel.train.scenery.list;

import android.view.View;

import com.qualerel.train.common.RetryCallback;

class FailureRebornListener implements RetryCallback {
	final SceneryListLayout owner;

	FailureRebornListener(SceneryListLayout owner) {
		this.owner = owner;
	}

	public void onRetry() {
		if (owner.menuOnReload) {
			owner.activity
					.showMenu();
		} else {
			owner.progressBar
					.setVisibility(View.VISIBLE);
			owner.loadPage("1");
		}
	}
}
