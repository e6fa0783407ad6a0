/*
 * Switches the transfer screen from plan mode back to the normal layout. It hides the list
 * container and the train list and shows the top layout, button bar and tip, undoing the
 * visibility set by ZZTransferDialogListener.
 */
package com.qualerel.train.train;

import android.content.DialogInterface;
import android.view.View;

/**
 * 中转列表方案展示类型转换监听
 * 
 * 
 */
class ZZListModeListener implements DialogInterface.OnClickListener {
	
	final TrainZZListActivity activity;
	ZZListModeListener(TrainZZListActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dlg, int id) {
		activity.listContainer.setVisibility(View.GONE);
		activity.listView.setVisibility(View.GONE);
		activity.topLayout.setVisibility(View.VISIBLE);
		activity.buttonBar.setVisibility(View.VISIBLE);
		activity.tipLayout.setVisibility(View.VISIBLE);
	}
}
