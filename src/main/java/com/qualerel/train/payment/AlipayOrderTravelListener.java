package com.qualerel.train.payment;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.common.OrderListTravel;

/**
 * On the right button, opens the travel order list and closes the payment page. The left button
 * does nothing.
 */
class AlipayOrderTravelListener implements ButtonClickListener
{

    AlipayOrderTravelListener(AlipayPaymentActivity alipaypaymentactivity)
    {
        super();
        activity = alipaypaymentactivity;
    }

    public void onButtonClick(String s)
    {
        if(!s.equals("BTN_LEFT") && s.equals("BTN_RIGHT"))
        {
            Intent intent = new Intent();
            intent.setClass(activity.mContext, OrderListTravel.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    final AlipayPaymentActivity activity;
}
