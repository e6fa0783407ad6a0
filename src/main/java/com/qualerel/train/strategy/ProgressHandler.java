/*
 * Applies progress updates posted to it. msg.obj must be the ProgressBar and msg.what the new
 * value. A nonzero value also refreshes the layout's adapter, and a value of 0 is ignored.
 */
package com.qualerel.train.strategy;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

class ProgressHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ProgressBar pb = (ProgressBar) msg.obj;
		if (msg.what != 0x000) {// 当进度值为000时不进行任何操作
			pb.setProgress(msg.what);// 设置对应ProgressBar的进度值
			pb.postInvalidate();
			layout.adapter.notifyDataSetChanged();
		}
	}

	final HuanDengPControlLayout layout;

	ProgressHandler(HuanDengPControlLayout layout) {
		this.layout = layout;
	}
}
