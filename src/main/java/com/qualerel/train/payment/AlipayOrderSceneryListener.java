/*
 * On the dialog's right button, finishes the Alipay payment activity, first opening the scenery
 * order list when the activity's mode is 2.
 */
package com.qualerel.train.payment;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.common.OrderListScenery;

class AlipayOrderSceneryListener implements ButtonClickListener
{

    AlipayOrderSceneryListener(AlipayPaymentActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onButtonClick(String button)
    {
        if(!button.equals("BTN_LEFT") && button.equals("BTN_RIGHT"))
        {
            // Other mode values close the screen without opening anything.
            if(activity.mode == 2)
            {
                Intent intent = new Intent();
                // The activity's stored context is the source for this explicit intent.
                intent.setClass(activity.mContext, OrderListScenery.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }

    final AlipayPaymentActivity activity;
}
