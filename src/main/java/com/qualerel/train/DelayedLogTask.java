/*
 * Blocks its thread for ten seconds, then clears the "exception" cache through AppUtils. An
 * interrupt prints the trace and skips the clearing.
 */
package com.qualerel.train;

import com.qualerel.util.AppUtils;

class DelayedLogTask implements Runnable {
	final LoadingActivity activity;

	DelayedLogTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(10000L);
			AppUtils.clearCache("exception");
			return;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
