/*
 * Reloads the main travel data each time the owning operation reports it has finished.
 */
package com.qualerel.train.travel;

class MainRefreshCallback implements OnFinishedListener {
	final TravelMainActivity activity;

	MainRefreshCallback(TravelMainActivity main) {
		this.activity = main;
	}

	@Override
	public void onFinished() {
		activity.reloadMainData();
	}

}
