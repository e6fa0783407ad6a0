/*
 * Listener for the payment-failure dialog that InternationalPaymentResultHandler shows. It
 * compares the clicked tag with "BTN_LEFT" and "BTN_RIGHT".
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class PayFailDialogListener implements ButtonClickListener {
    final InternationalPaymentResultHandler handler;

    PayFailDialogListener(InternationalPaymentResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {

        } else if (buttonTag.equals("BTN_RIGHT")) {

        }
    }
}
