/*
 * Dialog listener for the payment result screen that changes nothing for any button.
 */
package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

class PayResultNoopListener implements ButtonClickListener
{

    PayResultNoopListener(PayResultActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onButtonClick(String button)
    {
        // An empty statement follows the test, so its result is discarded.
        if(!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT"));
    }

    final PayResultActivity activity;
}
