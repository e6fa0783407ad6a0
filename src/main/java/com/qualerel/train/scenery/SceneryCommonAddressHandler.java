/*
 * Created without an explicit looper, so it runs on the creating thread's looper. On message 3 it
 * refreshes the address list, and any other code only gets the default handling.
 */
package com.qualerel.train.scenery;

import android.os.Handler;
import android.os.Message;

class SceneryCommonAddressHandler extends Handler {
	final SceneryCommonAddressActivity activity;

    SceneryCommonAddressHandler(SceneryCommonAddressActivity activity) {
		this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

		switch (msg.what) {
		case 3:
			activity.adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
