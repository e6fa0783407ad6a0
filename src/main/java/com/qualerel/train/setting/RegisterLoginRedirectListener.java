/*
 * On BTN_RIGHT, ends the first registration step and hands its phone number back to the calling
 * screen under the extra key phoneNumber.
 */
package com.qualerel.train.setting;

import android.app.Activity;
import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;

class RegisterLoginRedirectListener implements ButtonClickListener {

	private final RegisterFirstStepActivity activity;
	
	RegisterLoginRedirectListener(final RegisterFirstStepActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(final String buttonName) {
		if (buttonName.equals("BTN_LEFT")) {
			
		} else if (buttonName.equals("BTN_RIGHT")) {
			final Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("phoneNumber", activity.phoneNumber);
			// The result code is RESULT_CANCELED with the intent attached as data, so the caller
			// gets the phone number through a cancelled result.
			activity.setResult(Activity.RESULT_CANCELED, intent);
			activity.finish();
		}
	}

}
