/*
 * Handles the leave-page dialog. Only the "BTN_RIGHT" tag calls onRightButton; other taps do
 * nothing here.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

class WebViewLeaveDialogListener implements ButtonClickListener {
    WebViewLeaveDialogListener(final WebViewActivity a) { this.activity = a; }
    @Override
    public void onButtonClick(final String tag) {
        if (tag.equals("BTN_RIGHT")) {
            this.activity.onRightButton();
        }
    }
    final WebViewActivity activity;
}
