package com.qualerel.train.payment;

import com.qualerel.dialog.ButtonClickListener;

/**
 * Only the right button finishes the payment page. Any other value is ignored.
 */
class AlipayCloseListener implements ButtonClickListener
{

    AlipayCloseListener(AlipayPaymentActivity alipaypaymentactivity)
    {
        super();
        activity = alipaypaymentactivity;
    }

    public void onButtonClick(String s)
    {
        if(!s.equals("BTN_LEFT") && s.equals("BTN_RIGHT"))
            activity.finish();
    }

    final AlipayPaymentActivity activity;
}
