package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

/**
 * Dialog button callback for FlightChoosePaymentActivity; no button changes any state. s must not
 * be null.
 */
class PaymentDialogListener2 implements ButtonClickListener
{
    final FlightChoosePaymentActivity activity;
    
    PaymentDialogListener2(final FlightChoosePaymentActivity activity) {
        this.activity = activity;
    }
    
    public void onButtonClick(final String s) {
        if (s.equals("BTN_LEFT") || !s.equals("BTN_RIGHT")) {}
    }
}
