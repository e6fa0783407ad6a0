/*
 * Moves the ProgressBar carried in msg.obj to the progress value held in msg.what, then refreshes
 * the owning layout's adapter.
 */
package com.qualerel.train.myWidget;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

class AdvertisementProgressHandler extends Handler {
	final AdvertisementControlLayout layout;

	AdvertisementProgressHandler(AdvertisementControlLayout layout) {
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ProgressBar progress = (ProgressBar) msg.obj;
		// A what of zero is ignored, so zero can never be set as progress through this handler.
		if (msg.what == 0)
			return;

		progress.setProgress(msg.what);
		progress.postInvalidate();
		layout.adapter.notifyDataSetChanged();
	}
}
