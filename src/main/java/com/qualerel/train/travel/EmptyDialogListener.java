/*
 * Dialog button callback for TravelWriteOrderActivity that ignores every button code; it only
 * stores the activity reference.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 弹出框监听
 */
class EmptyDialogListener implements ButtonClickListener {
    final TravelWriteOrderActivity activity;

    EmptyDialogListener(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }

    @Override
    public void onButtonClick(String buttonCode) {
    }
}
