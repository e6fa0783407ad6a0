/*
 * Button callback for the dialog PayResultHandler shows for status codes 6001 or 4000; it keeps
 * that handler and checks for BTN_LEFT or BTN_RIGHT.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 确认支付监听
 */
class PayRetryDialogListener implements ButtonClickListener {
    final PayResultHandler handler;

    PayRetryDialogListener(PayResultHandler payResultHandler) {
        this.handler = payResultHandler;
    }

    @Override
    public void onButtonClick(String buttonCode) {
        if (buttonCode.equals("BTN_LEFT")) {

        } else if (buttonCode.equals("BTN_RIGHT")) {

        }
    }
}
