/*
 * Retry hook for FlightSeatChooseActivity: when the retry callback fires, it asks for the seat map
 * again through requestSeatMap.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.train.common.RetryCallback;

class SeatChooseRefreshListener implements RetryCallback {
    final FlightSeatChooseActivity seatActivity;

    SeatChooseRefreshListener(FlightSeatChooseActivity seatActivity) {
        this.seatActivity = seatActivity;
    }

    @Override
    public void onRetry() {
        seatActivity.requestSeatMap();
    }
}
