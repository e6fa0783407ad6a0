/*
 * Runs on the UI thread when the SDK returns its view: it stores the view on the activity, adds it
 * to the parent layout and hides both the spinner and the no-result image.
 */
package com.qualerel.train.street;

import android.view.View;

class ViewAttachTask implements Runnable {
	final StreetActivity activity;
	final View view;

	ViewAttachTask(final StreetActivity activity, final View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		activity.streetView = view;
		activity.parentLayout.addView(activity.streetView);
		activity.progressBar.setVisibility(View.GONE);
		activity.noResultImage.setVisibility(View.GONE);
	}
}
