/*
 * Dialog button callback that finishes TravelWriteOrderActivity when BTN_RIGHT is pressed.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 弹出框监听
 */
class ExitDialogListener implements ButtonClickListener {
    final TravelWriteOrderActivity activity;

    ExitDialogListener(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }

    @Override
    public void onButtonClick(String buttonCode) {
        // BTN_LEFT and any other code leave the activity open; a null buttonCode would throw on
        // equals.
        if (buttonCode.equals("BTN_LEFT")) ;
        else if (buttonCode.equals("BTN_RIGHT")) {
            activity.finish();
        }
    }
}
