/*
 * Dialog button callback tied to a TravelChoosePaymentPayecoBroadcastReceiver, which it keeps as
 * its owner; it compares the button code against BTN_LEFT and BTN_RIGHT, so a null code throws.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class PayecoReceiverDialogListener implements ButtonClickListener {
    final TravelChoosePaymentPayecoBroadcastReceiver receiver;

    PayecoReceiverDialogListener(
            TravelChoosePaymentPayecoBroadcastReceiver payecoBroadcastReceiver) {
        this.receiver = payecoBroadcastReceiver;
    }

    @Override
    public void onButtonClick(String buttonCode) {
        if (buttonCode.equals("BTN_LEFT")) {

        } else if (buttonCode.equals("BTN_RIGHT")) {

        }

    }

}
