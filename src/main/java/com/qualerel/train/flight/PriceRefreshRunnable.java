package com.qualerel.train.flight;

/**
 * Recomputes the order form's total price (priceRefreshTask).
 */
class PriceRefreshRunnable implements Runnable {
	final FlightOrderWriteActivity activity;

	PriceRefreshRunnable(final FlightOrderWriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateTotalPrice();
	}
}
