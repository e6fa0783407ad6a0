/*
 * Answers a dialog on the second registration step: BTN_LEFT closes that activity, while BTN_RIGHT
 * leaves it open.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

class RegisterBackListener implements ButtonClickListener {

	final private RegisterSecondStepActivity activity;
	
	RegisterBackListener(final RegisterSecondStepActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(final String buttonName) {
		// A null buttonName throws NullPointerException, since equals is called on it.
		if (buttonName.equals("BTN_LEFT")) {
			activity.finish();
		} else if (buttonName.equals("BTN_RIGHT")) {
		}
	}

}
