/*
 * Watches the push switch. Turning it off asks for confirmation in a dialog with no close button
 * and leaves the final state to PushDialogCallback. Turning it on sets the checked state and the
 * enabled label at once.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.CompoundButton;

import com.qualerel.dialog.MessageDialog2;

/**
 * 此类用于控制推送开关的监听
 * 
 * 
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	MoreSettingActivity activity;
	
	PushSwitchListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			new MessageDialog2(activity, new PushDialogCallback(this),
					View.VISIBLE, "关闭推送通知将无法收到示例出行给您推送的优惠信息哦，确认关闭吗？", "取消", "确认")
					.showCenteredHideClose();
		} else {
			activity.pushCheck.setChecked(true);
			activity.pushText.setText("推送已开启");
		}
	}

}
