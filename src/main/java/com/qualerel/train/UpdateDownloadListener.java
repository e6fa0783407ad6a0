/*
 * Handles the update progress dialog. BTN_RIGHT only closes it, while BTN_LEFT stops the update
 * task, removes the stored system download and starts DownloadCleaner on a new thread.
 */
package com.qualerel.train;

import android.app.DownloadManager;
import android.content.Context;

import com.qualerel.dialog.ButtonClickListener;

class UpdateDownloadListener implements ButtonClickListener {
	final UpdateDialogListener parent;

	UpdateDownloadListener(UpdateDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onButtonClick(String btnType) {
		if (btnType.equals("BTN_LEFT")) {
			if (parent.activity.updateTask != null) {
				parent.activity.updateTask.setStopped(true);
			}
			final DownloadManager downloadManager = (DownloadManager) parent.activity
					.getSystemService(Context.DOWNLOAD_SERVICE);
			long downloadID = parent.activity.preferences.getLong(
					"update_version", 0L);
			// 0 is the default for a missing update_version entry and is never passed to remove.
			if (downloadID != 0L) {
				downloadManager.remove(downloadID);
			}
			new Thread(new DownloadCleaner(this, downloadManager)).start();
		} else {
			if (btnType.equals("BTN_RIGHT")) {
				parent.activity.downloadDialog.cancel();
			}
		}
	}
}
