/*
 * Listener for the payment-error dialog shown by VacationPaymentHandler; it tests the pressed tag
 * for "BTN_LEFT" and "BTN_RIGHT" and takes no action in either.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class VacationPaymentErrorCallback implements ButtonClickListener {
    final VacationPaymentHandler handler;

    VacationPaymentErrorCallback(VacationPaymentHandler vacationPaymentHandler) {
        this.handler = vacationPaymentHandler;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {
        }
        if (buttonTag.equals("BTN_RIGHT")) {
        }
    }
}
