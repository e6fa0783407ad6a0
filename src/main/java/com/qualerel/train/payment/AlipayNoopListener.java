/*
 * Dialog listener that reacts to no button.
 */
package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

class AlipayNoopListener implements ButtonClickListener
{

    AlipayNoopListener(AlipayPaymentActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onButtonClick(String button)
    {
        // The condition guards an empty statement, so nothing changes whichever button is
        // reported.
        if(!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT"));
    }

    final AlipayPaymentActivity activity;
}
