/*
 * Dialog listener that ends the Alipay payment activity when the right button is clicked, and
 * leaves it open for the left button or anything else.
 */
package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

class AlipayFinishListener implements ButtonClickListener
{

    AlipayFinishListener(AlipayPaymentActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onButtonClick(String button)
    {
        // button must not be null.
        if(!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT"))
            activity.finish();
    }

    final AlipayPaymentActivity activity;
}
