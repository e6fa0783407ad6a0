/*
 * Settles the save-flow confirmation. The left (cancel) button turns the switch back off, and the
 * right (confirm) button leaves it on. Each button updates the label and commits the matching
 * "saveflow" value to the activity's preferences.
 */
package com.qualerel.train.setting;

import android.content.SharedPreferences;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 此对话框用于控制省流量开关属性的左右按钮回调
 * 
 * 
 */
class SaveFlowDialogCallback implements ButtonClickListener {
	
	SaveFlowCheckListener outer;
	
	SaveFlowDialogCallback(SaveFlowCheckListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			outer.activity.flowCheck.setChecked(false);
			outer.activity.flowText.setText("省流量已关闭");
			// Writing false here as well keeps the stored flag off when the user backs out.
			SharedPreferences.Editor editor = outer.activity.preferences.edit();
			editor.putBoolean("saveflow", false);
			editor.commit();
			return;
		}
		if (tag.equals("BTN_RIGHT")) {
			outer.activity.flowCheck.setChecked(true);
			outer.activity.flowText.setText("省流量已开启");
			SharedPreferences.Editor editor = outer.activity.preferences.edit();
			editor.putBoolean("saveflow", true);
			editor.commit();
			return;
		}
	}

}
