/*
 * Handles the order success dialog. Only the right button does anything: it logs event 4192 and
 * calls startCustomActivity. The left button and any other string do nothing.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

class SceneryOrderSuccessDialogListener implements ButtonClickListener {
    final SceneryOrderSuccessActivity activity;

    SceneryOrderSuccessDialogListener(SceneryOrderSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_RIGHT")) {
            AppUtils.logEventType2(this.activity.activity, 4192, null);
            this.activity.startCustomActivity();
        }
    }
}
