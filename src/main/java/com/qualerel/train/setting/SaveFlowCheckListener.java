/*
 * Watches the save-flow switch. Switching it on opens a confirm dialog and leaves the stored value
 * to SaveFlowDialogCallback. Switching it off updates the label and stores false under "saveflow"
 * right away.
 */
package com.qualerel.train.setting;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.qualerel.dialog.MessageDialog2;

/**
 * 此类用于控制是否省流量开关的监听
 * 
 * 
 */
class SaveFlowCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	MoreSettingActivity activity;
	
	SaveFlowCheckListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			new MessageDialog2(activity, new SaveFlowDialogCallback(this),
					View.VISIBLE, "打开后非wifi网络环境下将不显示图片哦，确认打开吗？", "取消", "确认").showCenteredHideClose();
		} else {
			activity.flowCheck.setChecked(false);
			activity.flowText.setText("省流量已关闭");
			SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putBoolean("saveflow", false);
			// commit writes synchronously, so the stored flag is current when this method returns.
			editor.commit();
		}
	}

}
