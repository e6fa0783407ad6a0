/*
 * Handles the phone-change confirm dialog. Only the "BTN_RIGHT" tag calls confirmMobileChange; any
 * other tag does nothing. The tag must be non-null.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

class AlterPhoneDialogListener implements ButtonClickListener {
    AlterPhoneDialogListener(final AlterPhoneActivity a) { this.activity = a; }
    @Override
    public void onButtonClick(final String tag) {
        if (!tag.equals("BTN_LEFT") && tag.equals("BTN_RIGHT")) {
            this.activity.confirmMobileChange();
        }
    }
    final AlterPhoneActivity activity;
}
