package com.qualerel.train.flight;

/**
 * Recomputes the order form's total price (priceRefreshTask).
 */
class PriceRefreshRunnable implements Runnable {
	final FlightOrderWriteActivity activity;

	PriceRefreshRunnable(final FlightOrderWriteActivity paramOwActivity) {
		activity = paramOwActivity;
	}

	@Override
	public void run() {
		activity.updateTotalPrice();
	}
}
