/*
 * Runs on the looper it is bound to. Message 1 calls startNextScreen, and any other what value is
 * ignored.
 */
package com.qualerel.train;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
	final LoadingActivity activity;

	LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			activity.startNextScreen();
			return;
		}
	}
}
