/*
 * Handles the cancel-order dialog. The left button only logs event 3044 and leaves the page open;
 * the right one logs 3043 and finishes the activity. Other tags do nothing.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

class OrderCancelDialogCallback implements ButtonClickListener {
    final FlightOrderWriteActivity activity;

    OrderCancelDialogCallback(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String buttonTag) {
        if (buttonTag.equals("BTN_LEFT")) {
            AppUtils.logEventType0(activity, 3044, null);
        } else if (buttonTag.equals("BTN_RIGHT")) {
            AppUtils.logEventType0(activity, 3043, null);
            activity.finish();
        }
    }
}
