package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

/**
 * Takes no action for any button, and s must not be null.
 */
class AlipayNoopListener implements ButtonClickListener
{

    AlipayNoopListener(AlipayPaymentActivity alipaypaymentactivity)
    {
        super();
        activity = alipaypaymentactivity;
    }

    public void onButtonClick(String s)
    {
        if(!s.equals("BTN_LEFT") && s.equals("BTN_RIGHT"));
    }

    final AlipayPaymentActivity activity;
}
