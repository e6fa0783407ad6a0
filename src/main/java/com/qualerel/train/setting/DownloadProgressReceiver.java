/*
 * Receives download progress broadcasts and updates the matching entry on the offline guides
 * fragment. It then posts a message with what 1, carrying the same values, to the fragment's
 * handler, which refreshes the list.
 */
package com.qualerel.train.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

class DownloadProgressReceiver extends BroadcastReceiver {

	final CollectionOfflineCruiseFragment fragment;

	DownloadProgressReceiver(CollectionOfflineCruiseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.qualerel.download.action")) {
			String downloadUrl = intent.getStringExtra("downloadUrl");
			// Missing extras default to 0 for the size and 333 for the state. Any state other than
			// 222 leaves the entry FLAG_OFF.
			int formerProgress = intent.getIntExtra("downladSize", 0);
			int status = intent.getIntExtra("state", 333);
			Bundle bundle = new Bundle();
			bundle.putString("downloadUrl", downloadUrl);
			bundle.putInt("downladSize", formerProgress);
			bundle.putInt("state", status);
			Message msg = new Message();
			// The entry is updated here before the message is sent, so the handler only has to
			// redraw.
			fragment.updateDownloadProgress(downloadUrl, formerProgress, status);
			msg.setData(bundle);
			msg.what = 1;
			fragment.handler.sendMessage(msg);
		}
	}

}
