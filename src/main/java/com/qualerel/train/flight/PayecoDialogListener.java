/*
 * Button callback for a dialog raised from the payment-choice broadcast receiver; the tag test has
 * an empty body, so no button triggers further work here.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class PayecoDialogListener implements ButtonClickListener
{
    final FlightChoosePaymentPayecoBroadcastReceiver receiver;
    
    PayecoDialogListener(final FlightChoosePaymentPayecoBroadcastReceiver receiver) {
        this.receiver = receiver;
    }
    
    public void onButtonClick(final String s) {
        if (s.equals("BTN_LEFT") || !s.equals("BTN_RIGHT")) {}
    }
}
