/*
 * Dialog button listener that closes the Alipay payment screen on a right-button press.
 */
package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

class AlipayBackListener implements ButtonClickListener
{

    AlipayBackListener(AlipayPaymentActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onButtonClick(String buttonType)
    {
        // Only BTN_RIGHT finishes the activity; a null button throws NullPointerException.
        if(!buttonType.equals("BTN_LEFT") && buttonType.equals("BTN_RIGHT"))
            activity.finish();
    }

    final AlipayPaymentActivity activity;
}
