/*
 * Handles the dialog shown after an order submit. The left button submits the order again; the
 * right button opens the detail screen for the orderId given at construction.
 */
package com.qualerel.train.scenery;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class SceneryOrderSubmitResultDialogListener implements ButtonClickListener {
    final SceneryOrderSubmitActivity activity;
    final String orderId;

    SceneryOrderSubmitResultDialogListener(SceneryOrderSubmitActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_LEFT")) {
            AppUtils.logEventType3(this.activity.activity, 4198, null);
            // Clears checkRepeat before submitting again. AppConfig.loggedIn then picks the member
            // or the non-member submit path.
            this.activity.checkRepeat = false;
            if (AppConfig.loggedIn)
                this.activity.submitOrder();
            else
                this.activity.submitNoMemberOrder();
        } else if (button.equals("BTN_RIGHT")) {
            AppUtils.logEventType3(this.activity.activity, 4199, null);
            // The detail screen gets the order id under OrderID, along with the activity's
            // bookMobile.
            Intent intent = new Intent(this.activity,
                    OrderSceneryDetail.class);
            intent.putExtra("OrderID", this.orderId);
            intent.putExtra("bookMobile", this.activity.bookMobile);
            this.activity.startActivity(intent);
        }
    }
}
