/*
 * Button callback for a dialog on FlightChoosePaymentActivity; the tag test has an empty body, so
 * no button triggers further work here.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class UnionPayCancelDialogListener implements ButtonClickListener
{
    final FlightChoosePaymentActivity activity;
    
    UnionPayCancelDialogListener(final FlightChoosePaymentActivity activity) {
        this.activity = activity;
    }
    
    public void onButtonClick(final String s) {
        if (s.equals("BTN_LEFT") || !s.equals("BTN_RIGHT")) {}
    }
}
