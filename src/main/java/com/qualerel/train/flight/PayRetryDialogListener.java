/*
 * Listener for the cancel-and-retry dialog that InternationalPaymentResultHandler shows. It
 * compares the clicked tag with "BTN_LEFT" and "BTN_RIGHT".
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class PayRetryDialogListener implements ButtonClickListener {
    final InternationalPaymentResultHandler handler;

    PayRetryDialogListener(InternationalPaymentResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {

        } else if (buttonTag.equals("BTN_RIGHT")) {

        }
    }
}
