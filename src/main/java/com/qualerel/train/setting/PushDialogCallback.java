/*
 * Resolves the push-off confirmation. The left (cancel) button turns the switch back on with the
 * enabled label. The right (confirm) button leaves it off with the disabled label.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 此类用于控制推送开关按钮的左右事件回调
 * 
 * 
 */
class PushDialogCallback implements ButtonClickListener {

	PushSwitchListener outer;
	
	PushDialogCallback(PushSwitchListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			outer.activity.pushCheck.setChecked(true);
			outer.activity.pushText.setText("推送已开启");
			return;
		}
		if (tag.equals("BTN_RIGHT")) {
			outer.activity.pushCheck.setChecked(false);
			outer.activity.pushText.setText("推送已关闭");
			return;
		}
	}

}
