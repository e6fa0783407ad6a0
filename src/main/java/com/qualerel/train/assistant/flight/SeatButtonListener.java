/*
 * Dialog button listener held with a FlightSeatChooseActivity; it matches the clicked button
 * reference against "BTN_LEFT" and "BTN_RIGHT".
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.dialog.ButtonClickListener;

class SeatButtonListener implements ButtonClickListener {
    final FlightSeatChooseActivity seatActivity;

    SeatButtonListener(FlightSeatChooseActivity activity) {
        this.seatActivity = activity;
    }

    @Override
    public void onButtonClick(String ref) {
        // The reference must be non-null, since equals is called on it.
        if (ref.equals("BTN_LEFT")) {

        } else if (ref.equals("BTN_RIGHT")) {

        }

    }
}
