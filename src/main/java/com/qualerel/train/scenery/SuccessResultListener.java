/*
 * On the right button, ends the custom activity with result code 1 and an isSuccess extra set to
 * true for the caller. Other buttons do nothing.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;

import com.qualerel.dialog.ButtonClickListener;

class SuccessResultListener implements ButtonClickListener {
	final SceneryCustomActivity activity;

	SuccessResultListener(SceneryCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String btnClickType) {
		if (btnClickType.equals("BTN_RIGHT")) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putBoolean("isSuccess", true);
			intent.putExtras(bundle);
			activity.setResult(1, intent);
			activity.finish();
		}
	}

}
