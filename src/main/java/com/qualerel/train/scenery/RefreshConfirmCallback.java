/*
 * Answers the refresh confirmation dialog. Only the right button makes the activity refresh; the
 * left button leaves everything as it was.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class RefreshConfirmCallback implements ButtonClickListener {
    final MyImageHomeActivity activity;

    RefreshConfirmCallback(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String value) {
        if (value.equals("BTN_LEFT")) {
        } else if (value.equals("BTN_RIGHT")) {
            activity.refresh();
        }
    }
}
