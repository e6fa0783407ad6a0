/*
 * Acts on the right button of the detail activity's dialog only when submitData is set. A
 * logged-in user submits that data at once. Otherwise LoginActivity is started for result 112,
 * tagged "submit" with fromMode 99. The left button does nothing.
 */
package com.qualerel.train.scenery;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

class LoginGateListener implements ButtonClickListener {
final SceneryDetailActivity activity;

	LoginGateListener(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String buttonType) {
		if (buttonType.equals("BTN_LEFT")) {
			
		} else if (buttonType.equals("BTN_RIGHT")) {
			if (activity.submitData != null) {
				if (AppConfig.loggedIn) {
					activity.doSubmit(activity.submitData);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity.mContext, LoginActivity.class);
					intent.putExtra("TAG", "submit");
					intent.putExtra("fromMode", 99);
					activity.startActivityForResult(intent, 112);
				}
			}
		}
	}
}
