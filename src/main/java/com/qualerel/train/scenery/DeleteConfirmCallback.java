/*
 * Confirms the deletion of one image. The right button removes the image at the position fixed
 * when this callback was built, and the left button does nothing.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class DeleteConfirmCallback implements ButtonClickListener {
    final MyImageHomeActivity activity;
    final int position;

    DeleteConfirmCallback(MyImageHomeActivity activity, int index) {
        this.activity = activity;
        this.position = index;
    }

    @Override
    public void onButtonClick(String value) {
        if (value.equals("BTN_LEFT")) {
        } else if (value.equals("BTN_RIGHT")) {
            MyImageHomeActivity.removeImage(activity, position);
        }
    }
}
