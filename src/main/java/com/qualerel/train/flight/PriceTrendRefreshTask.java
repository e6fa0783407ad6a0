/*
 * Runnable that redraws the activity's seek bar with labelTextWidth, which is read when run()
 * executes, not when the task is created.
 */
package com.qualerel.train.flight;

class PriceTrendRefreshTask implements Runnable {

	final FlightPriceTrendDetailActivity activity;

	PriceTrendRefreshTask(
			FlightPriceTrendDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateSeekBar(activity.labelTextWidth);
	}
}
