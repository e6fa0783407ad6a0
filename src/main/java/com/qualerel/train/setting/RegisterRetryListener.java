/*
 * On BTN_RIGHT, requests a new verification code and starts the resend countdown by posting the
 * activity's countdown task to its handler.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

class RegisterRetryListener implements ButtonClickListener {

	private final RegisterSecondStepActivity activity;
	
	RegisterRetryListener(final RegisterSecondStepActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(final String buttonName) {
		if (buttonName.equals("BTN_LEFT")) {
		} else if (buttonName.equals("BTN_RIGHT")) {
			activity.requestVerifyCode();
			// The code is requested before the countdown task is posted.
			activity.handler.postAtTime(activity.countdownTask, 1000);
		}
	}

}
