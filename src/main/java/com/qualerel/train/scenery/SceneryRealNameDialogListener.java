/*
 * Handles the two-button dialog on the real-name order screen. The left button only logs event
 * 4136; the right button logs 4137 and finishes the activity. Any other string does nothing.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

class SceneryRealNameDialogListener implements ButtonClickListener {
    final SceneryOrderByRealNameActivity activity;

    SceneryRealNameDialogListener(SceneryOrderByRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_LEFT")) {
            AppUtils.logEventType0(this.activity.mContext, 4136, null);
        } else if (button.equals("BTN_RIGHT")) {
            AppUtils.logEventType0(this.activity.mContext, 4137, null);
            this.activity.finish();
        }
    }
}
