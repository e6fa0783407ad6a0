/*
 * Applies address-list updates on the handler's thread. Messages with what 1 and 3 only redraw the
 * list, while 2 redraws it, empties addressList and then asks getReciverList to fetch the list
 * again.
 */
package com.qualerel.train.scenery;

import android.os.Handler;
import android.os.Message;

/**
 * 更新UI
 */
class SceneryAddressListHandler extends Handler {
	final SceneryAddressListActivity activity;

	SceneryAddressListHandler(SceneryAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 加载地址
			activity.addressAdapter.notifyDataSetChanged();
			break;
		case 2: // 刷新地址
			activity.addressAdapter.notifyDataSetChanged();
			activity.addressList.clear();
			activity.getReciverList();
			break;
		case 3:
			activity.addressAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		super.handleMessage(msg);

	}
}
