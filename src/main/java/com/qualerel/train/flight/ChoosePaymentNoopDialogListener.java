/*
 * Dialog button listener for the international choose-payment screen. It keeps that activity and
 * compares the clicked tag with "BTN_LEFT" and "BTN_RIGHT".
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class ChoosePaymentNoopDialogListener implements ButtonClickListener {
    final FlightInternationalChoosePaymentActivity activity;

    ChoosePaymentNoopDialogListener(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        // The tag is compared with equals on the tag itself, so a null tag throws here.
        if (buttonTag.equals("BTN_LEFT")) {

        } else if (buttonTag.equals("BTN_RIGHT")) {

        }
    }
}
