package com.qualerel.train.flight;

/**
 * Reloads the order form's insurance list without a dialog (insureRefreshTask).
 */
class InsureRefreshRunnable implements Runnable {
	final FlightOrderWriteActivity activity;

	InsureRefreshRunnable(final FlightOrderWriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getInsureDataNoDialog();
	}
}
