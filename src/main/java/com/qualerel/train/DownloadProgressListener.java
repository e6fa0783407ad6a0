/*
 * Receives callbacks from a download of an update package. Progress drives both the activity's
 * update dialog and a notification posted under id 0. Completion cancels that notification and
 * broadcasts the saved file's path, and an error hands over to DownloadFallbackRunnable. All four
 * fields are fixed at construction, and the fallback runnable reads them through this object.
 */
package com.qualerel.train;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import com.qualerel.util.DownloadListener;

import java.io.File;

final class DownloadProgressListener implements DownloadListener {
	final TongchengMainUIActivity activity;
	final String downloadUrl;
	final NotificationManager notificationManager;
	final PendingIntent contentIntent;

	DownloadProgressListener(TongchengMainUIActivity activity, String downloadUrl,
			NotificationManager notificationManager,
			PendingIntent contentIntent) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.notificationManager = notificationManager;
		this.contentIntent = contentIntent;
	}

	@Override
	public void onComplete(File file) {
		// The progress notification is cancelled first. The receiver of
		// com.qualerel.android.install then gets the absolute file path in the filePath extra.
		this.notificationManager.cancel(0);
		Intent intent = new Intent("com.qualerel.android.install");
		intent.putExtra("filePath", file.getAbsolutePath());
		this.activity.sendBroadcast(intent);
	}

	@Override
	public void onError(Exception exception) {
		// The fallback is posted through runOnUiThread because it shows a toast, dismisses a
		// dialog and starts an activity.
		this.activity.runOnUiThread(new DownloadFallbackRunnable(this));
	}

	@Override
	public void onProgress(int progress) {
		// The dialog's progress is updated only while the dialog exists and is showing.
		if ((this.activity.updateDialog != null) && (this.activity.updateDialog.isShowing()))
			this.activity.updateProgress(progress);
		// The notification is reposted only when progress % 2 is not 1. For example, 40 posts an
		// update and 41 skips it, which roughly halves the number of notify calls.
		if (progress % 2 != 1) {
			// Each update builds a new Notification with a custom RemoteViews layout, holding a
			// progress bar out of 100 and a percentage label. Posting it under id 0 replaces the
			// previous one.
			Notification notification = new Notification(
					R.drawable.icon, "同程火车更新",
					System.currentTimeMillis());
			notification.contentView = new RemoteViews(
					this.activity.getPackageName(),
					R.layout.update_notification);
			notification.contentView.setProgressBar(
					R.id.update_notification_progress, 100, progress, false);
			notification.contentIntent = this.contentIntent;
			notification.contentView
					.setTextViewText(R.id.update_notification_progress_tv,
							String.valueOf(progress) + "%");
			this.notificationManager.notify(0, notification);
		}

	}
}
