/*
 * Handles the two buttons of a dialog shown by LoginCheckActivity. Both buttons reset its
 * checkFailCount to zero, and the right button also opens the forgot-password screen. Any other
 * button id changes nothing.
 */
package com.qualerel.train.setting.thirdlogin;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.setting.ForgetPasswordActivity;

class LoginCheckDialogListener implements ButtonClickListener {
    final LoginCheckActivity activity;

    LoginCheckDialogListener(LoginCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String buttonClick) {
        if (buttonClick.equals("BTN_LEFT")) {
            this.activity.checkFailCount = 0;
            return;
        }
        if (buttonClick.equals("BTN_RIGHT")) {
            this.activity.checkFailCount = 0;

            Intent forgetIntent = new Intent(this.activity, ForgetPasswordActivity.class);
            this.activity.startActivity(forgetIntent);
            return;
        }
    }
}
