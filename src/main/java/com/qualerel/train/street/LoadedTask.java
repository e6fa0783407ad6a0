/*
 * Posted by StreetActivity.onLoaded to make the street view visible; it does nothing if
 * ViewAttachTask has not yet stored the view.
 */
package com.qualerel.train.street;

import android.view.View;

class LoadedTask implements Runnable {
	final StreetActivity activity;

	LoadedTask(StreetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.streetView != null) {
			activity.streetView.setVisibility(View.VISIBLE);
		}
	}
}
