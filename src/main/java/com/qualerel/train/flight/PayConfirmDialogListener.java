/*
 * Listener for the price-change confirmation dialog on the international payment screen. Left goes
 * to the international order list, and right accepts the new amount and continues paying.
 */
package com.qualerel.train.flight;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.train.common.OrderInterNationalListFlight;

class PayConfirmDialogListener implements ButtonClickListener {

    final FlightInternationalChoosePaymentActivity activity;
    final FlightBeforePayCheckResBody body;

    PayConfirmDialogListener(FlightInternationalChoosePaymentActivity activity, FlightBeforePayCheckResBody body) {
        this.activity = activity;
        this.body = body;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {
            Intent in = new Intent();
            in.setClass(activity.mContext, OrderInterNationalListFlight.class);
            // CLEAR_TOP removes the screens above an existing order list instance, and finish then
            // closes the payment screen.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(in);
            activity.finish();
        } else if (buttonTag.equals("BTN_RIGHT")) {

            // The total is replaced with getNewCustomerShouldPay before the message is sent, so
            // the payment step that follows uses the new amount.
            activity.orderPayInfo.setTotalAmount(body.getNewCustomerShouldPay());

            // The current pay mode is posted as the message what value with a 1 ms delay, so the
            // payment step runs in a later turn of the message loop and not inside the dialog
            // callback.
            activity.checkHandler.sendEmptyMessageDelayed(activity.currentPayMode, 1);
        }
    }
}
