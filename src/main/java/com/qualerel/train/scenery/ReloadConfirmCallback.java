/*
 * Answers the reload confirmation dialog. Only the right button starts the activity's image
 * reload; the left button returns without any change.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class ReloadConfirmCallback implements ButtonClickListener {
    final MyImageHomeActivity activity;

    ReloadConfirmCallback(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String value) {
        if (value.equals("BTN_LEFT")) {
        } else if (value.equals("BTN_RIGHT")) {
            activity.reloadImages();
        }
    }
}
