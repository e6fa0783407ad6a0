package com.qualerel.util;

import com.qualerel.dialog.ButtonClickListener;

/**
 * The "order not accessible to this user" notice only has its close button, which dismisses it.
 */
class OrderDialogListener implements ButtonClickListener {

	@Override
	public void onButtonClick(String button) {
	}
}
