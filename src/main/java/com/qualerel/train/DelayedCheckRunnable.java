/*
 * Waits twenty seconds and then uploads tracked events through EventTracker.
 */
package com.qualerel.train;

import com.qualerel.train.tracking.EventTracker;

final class DelayedCheckRunnable implements Runnable {
	final TongchengMainUIActivity activity;

	DelayedCheckRunnable(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// This blocks the calling thread for 20 s, so it has to run off the UI thread. An
			// interrupt skips the upload entirely.
			Thread.sleep(20000);
			EventTracker.uploadEvents();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
