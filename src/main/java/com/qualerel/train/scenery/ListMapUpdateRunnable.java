package com.qualerel.train.scenery;

/**
 * Wraps showScenerySpots as a Runnable so it can be posted or scheduled.
 */
class ListMapUpdateRunnable implements Runnable {
	final SceneryListMapActivity activity;

	ListMapUpdateRunnable(SceneryListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showScenerySpots();
	}
}
