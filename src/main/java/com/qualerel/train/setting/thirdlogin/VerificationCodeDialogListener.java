/*
 * Handles the back-confirmation dialog of VerificationCodeActivity. The left button finishes that
 * activity; the right button and any other id leave it open.
 */
package com.qualerel.train.setting.thirdlogin;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 返回确认对话框的按钮监听
 */
class VerificationCodeDialogListener implements ButtonClickListener {
    final VerificationCodeActivity activity;

    VerificationCodeDialogListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String buttonClick) {
        if (buttonClick.equals("BTN_LEFT")) {
            this.activity.finish();
            return;
        }
        if (buttonClick.equals("BTN_RIGHT")) ;
    }
}
