/*
 * Refreshes the offline guides adapter when a message with what 1 arrives. It does not read the
 * bundle, and it ignores any other code.
 */
package com.qualerel.train.setting;

import android.os.Handler;
import android.os.Message;

class DownloadUpdateHandler extends Handler {

	final CollectionOfflineCruiseFragment fragment;

	DownloadUpdateHandler(CollectionOfflineCruiseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.adapter.notifyDataSetChanged();
			break;
		}
	}

}
