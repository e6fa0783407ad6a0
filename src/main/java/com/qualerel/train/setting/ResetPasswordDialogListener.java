/*
 * Answers a dialog in ForgetPasswordActivity, moving to the reset-password screen when the right
 * button is pressed.
 */
package com.qualerel.train.setting;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;

class ResetPasswordDialogListener implements ButtonClickListener {
    final ForgetPasswordActivity forgetPasswordActivity;

    ResetPasswordDialogListener(ForgetPasswordActivity activity) {
        forgetPasswordActivity = activity;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_RIGHT")) {
            Intent intent = new Intent(forgetPasswordActivity.getApplicationContext(), ResetPasswordActivity.class);
            // Passes the entered account text on as "phoneNumber" so the next screen gets the same
            // value.
            intent.putExtra("phoneNumber", forgetPasswordActivity.accountInput.getText().toString());
            forgetPasswordActivity.startActivity(intent);
            // Finishing the activity removes the forgot-password screen, so Back does not return
            // to it.
            forgetPasswordActivity.finish();
        }
    }
}
