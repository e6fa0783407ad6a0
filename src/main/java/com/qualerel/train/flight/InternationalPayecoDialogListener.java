package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

/**
 * Button callback for the dialog raised from the Payeco broadcast receiver it holds.
 */
class InternationalPayecoDialogListener implements ButtonClickListener {

    final FlightInternationalChoosePaymentActivity$PayecoBroadcastReceiver receiver;

    InternationalPayecoDialogListener(FlightInternationalChoosePaymentActivity$PayecoBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {

        } else if (buttonTag.equals("BTN_RIGHT")) {

        }
    }
}
