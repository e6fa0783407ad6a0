/*
 * On confirmation, reads the receiver id at the position captured when the dialog was built, hides
 * the list view, and then asks the activity to remove that receiver.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 确定删除常用地址
 */
class SceneryAddressRemoveListener implements ButtonClickListener {
	final SceneryAddressListActivity activity;
	final int position;

	SceneryAddressRemoveListener(SceneryAddressListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onButtonClick(String flag) {
		if (flag.equals("BTN_RIGHT")) {
			String ReciverId = activity.addressList.get(position).getId();
			activity.addressListView.setVisibility(View.GONE);
			activity.removeReciver(ReciverId);
		}
	}
}
