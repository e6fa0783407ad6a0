/*
 * Handles the buttons of the payment screen's exit dialog; only the BTN_RIGHT tag finishes the
 * activity, and any other tag leaves it open.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;

class PaymentExitListener implements ButtonClickListener {
    final HotelOrderPaymentBaseActivity activity;

    PaymentExitListener(HotelOrderPaymentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (!buttonTag.equals("BTN_LEFT") && buttonTag.equals("BTN_RIGHT")) {
            activity.finish();
        }
    }
}
