/*
 * Runs on the UI thread after a download error. It shows a toast, closes the update dialog, opens
 * the download URL with ACTION_VIEW so a browser can fetch it, and cancels notification id 0, the
 * id the progress notification uses.
 */
package com.qualerel.train;

import android.content.Intent;
import android.net.Uri;

final class DownloadFallbackRunnable implements Runnable {
	final DownloadProgressListener owner;

	DownloadFallbackRunnable(DownloadProgressListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.showToast("抱歉，下载异常，跳转浏览器下载", true);
		if (this.owner.activity.updateDialog != null) {
			this.owner.activity.updateDialog.dismiss();
		}
		Uri uri = Uri.parse(this.owner.downloadUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.owner.activity.startActivity(intent);
		this.owner.notificationManager.cancel(0);
	}
}
