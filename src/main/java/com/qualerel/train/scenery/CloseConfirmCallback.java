/*
 * Handles the close confirmation dialog. The left button does nothing. The right button sets
 * result code 100 with an empty intent and finishes the activity, returning control to its caller.
 */
package com.qualerel.train.scenery;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;

class CloseConfirmCallback implements ButtonClickListener {
    final MyImageHomeActivity activity;

    CloseConfirmCallback(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String value) {
        if (value.equals("BTN_LEFT")) {
        } else if (value.equals("BTN_RIGHT")) {
            Intent intent = new Intent();
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
