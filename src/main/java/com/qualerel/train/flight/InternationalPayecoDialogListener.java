/*
 * Button listener for a dialog raised from the Payeco broadcast receiver of the international
 * choose-payment screen. It compares the clicked tag with "BTN_LEFT" and "BTN_RIGHT".
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class InternationalPayecoDialogListener implements ButtonClickListener {

    final FlightInternationalChoosePaymentPayecoBroadcastReceiver receiver;

    InternationalPayecoDialogListener(FlightInternationalChoosePaymentPayecoBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {

        } else if (buttonTag.equals("BTN_RIGHT")) {

        }
    }
}
