/*
 * Answers the bind-phone dialog that LoginHelper shows. Each button logs its own event, and the
 * right button also opens LoginActivity.
 */
package com.qualerel.train.setting;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

final class LoginDialogListener
        implements ButtonClickListener {
    final MyBaseActivity activity;

    LoginDialogListener(MyBaseActivity myBaseActivity) {
        activity = myBaseActivity;
    }

    @Override
    public void onButtonClick(String button) {
        // The left button logs event 1090 and does nothing else.
        if (button.equals("BTN_LEFT"))
            AppUtils.logEventType2(activity, 1090, null);
        else if (button.equals("BTN_RIGHT")) {
            AppUtils.logEventType2(activity, 1091, null);
            // Copies the token stored by LoginHelper.autoLogin into AppConfig.deviceId before the
            // login screen opens.
            AppConfig.deviceId = LoginHelper.loginToken;
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
