/*
 * Handles the enable-push prompt: on the right-hand button it sets the push switch to "1", saves
 * the configuration and refreshes channel info through TcPushManager. Other keys do nothing.
 */
package com.qualerel.train.tcpush;

import com.qualerel.dialog.ButtonClickListener;

class EnablePushCallback implements ButtonClickListener {
	final MessageBoxActivty activity;

	EnablePushCallback(final MessageBoxActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(final String key) {
		if (!key.equals("BTN_LEFT") && key.equals("BTN_RIGHT")) {
			// enable push switch
			TcPushManager.loadConfig(activity.getApplicationContext()).setPushSwitch("1");
			TcPushManager.saveConfig(activity.getApplicationContext());
			TcPushManager.maintainChannelInfo();
		}
	}
}
