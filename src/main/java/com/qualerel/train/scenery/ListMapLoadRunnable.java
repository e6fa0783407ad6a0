package com.qualerel.train.scenery;

/**
 * Wraps showHotelSpots as a Runnable so it can be posted or scheduled.
 */
class ListMapLoadRunnable implements Runnable {
	final SceneryListMapActivity activity;

	ListMapLoadRunnable(SceneryListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showHotelSpots();
	}
}
