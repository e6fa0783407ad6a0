/*
 * Android Handler that moves a ProgressBar forward: each message carries the bar in obj and the
 * new progress in what, and a what of 0 leaves the bar unchanged.
 */
package com.qualerel.train.travel;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

class TravelBusinessProgressHandler extends Handler {
	final TravelBusinessInfoActivity activity;

	TravelBusinessProgressHandler(TravelBusinessInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ProgressBar pb = (ProgressBar) msg.obj;
		if (msg.what != 0) {
			pb.setProgress(msg.what);
			pb.postInvalidate();
		}
	}

}
