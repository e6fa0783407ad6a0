/*
 * Dialog button callback owned by TravelChoosePaymentActivity; it compares the pressed code to
 * BTN_LEFT and BTN_RIGHT, and a null code throws on equals.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class PaymentDialogListener implements ButtonClickListener {
    final TravelChoosePaymentActivity activity;

    PaymentDialogListener(TravelChoosePaymentActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    @Override
    public void onButtonClick(String buttonCode) {
        if (buttonCode.equals("BTN_LEFT")) {

        } else if (buttonCode.equals("BTN_RIGHT")) {

        }
    }

}
