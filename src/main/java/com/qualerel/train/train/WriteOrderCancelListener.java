/*
 * Handles the leave dialog of the order form: the right button finishes the activity, while the
 * left button or any other action keeps it open.
 */
package com.qualerel.train.train;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 填写订单页面取消对话框监听
 * 
 * 
 */
class WriteOrderCancelListener implements ButtonClickListener {

	final TrainWriteOrderActivity activity;

	WriteOrderCancelListener(TrainWriteOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String action) {
		if (action.equals("BTN_LEFT")) {
		} else if (action.equals("BTN_RIGHT")) {
			activity.finish();
		}
	}
}
