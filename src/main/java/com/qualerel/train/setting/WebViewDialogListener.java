/*
 * Button callback for a WebViewActivity dialog, keyed on the button name string "BTN_LEFT" or
 * "BTN_RIGHT"; it holds the activity it was created for.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

class WebViewDialogListener implements ButtonClickListener {

	final WebViewActivity activity;

	@Override
	public void onButtonClick(String button) {
		if (button.equals("BTN_LEFT")) {
		} else if (button.equals("BTN_RIGHT")) {
		}
	}

	WebViewDialogListener(WebViewActivity webViewActivity) {
		activity = webViewActivity;
	}
}
