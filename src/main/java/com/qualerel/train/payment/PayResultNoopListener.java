package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

/**
 * Takes no action for any button; the dialog is only a notice, and s must not be null.
 */
class PayResultNoopListener implements ButtonClickListener
{

    PayResultNoopListener(PayResultActivity payresultactivity)
    {
        super();
        activity = payresultactivity;
    }

    public void onButtonClick(String s)
    {
        if(!s.equals("BTN_LEFT") && s.equals("BTN_RIGHT"));
    }

    final PayResultActivity activity;
}
