/*
 * When the dialog's right button is pressed, opens the travel order list and then finishes the
 * Alipay payment activity, whatever its mode.
 */
package com.qualerel.train.payment;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.common.OrderListTravel;

class AlipayOrderTravelListener implements ButtonClickListener
{

    AlipayOrderTravelListener(AlipayPaymentActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onButtonClick(String button)
    {
        if(!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT"))
        {
            Intent intent = new Intent();
            intent.setClass(activity.mContext, OrderListTravel.class);
            activity.startActivity(intent);
            // Finishing after startActivity takes the payment screen off the back stack, so going
            // back skips it.
            activity.finish();
        }
    }

    final AlipayPaymentActivity activity;
}
