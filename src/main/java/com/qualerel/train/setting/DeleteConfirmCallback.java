/*
 * Deletes the long-pressed offline guide when the right-hand button confirms. It removes the
 * database row first, then the folder on disk. On success it drops the entry from the list and
 * refreshes the view.
 */
package com.qualerel.train.setting;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.database.DownloadObjectDb;
import com.qualerel.train.vacation.download.MyDownloadService;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class DeleteConfirmCallback implements ButtonClickListener {

	final OfflineItemLongClickListener parent;

	DeleteConfirmCallback(OfflineItemLongClickListener offlineItemLongClickListener) {
		this.parent = offlineItemLongClickListener;
	}

	@Override
	public void onButtonClick(String buttonName) {
		if (buttonName.equals("BTN_RIGHT")) {
			// A new database object replaces the fragment's. The row is deleted before the files,
			// so it is gone from the database even if the folder delete then fails.
			parent.fragment.database = new DownloadObjectDb(
					parent.fragment.activity);
			parent.fragment.database.reopenDatabase();
			parent.fragment.database
					.deleteDownload(parent.fragment.selectedItem);
			parent.fragment.database.close();
			// The folder is the zip path up to the zip file name. Example: a zip path of
			// /cache/guide/guide.zip with folder guide finds the name at index 13, giving
			// /cache/guide/.
			int index = parent.fragment.selectedItem.getZipPath().indexOf(
					parent.fragment.selectedItem.getFolderName() + ".zip");
			String folderPath = parent.fragment.selectedItem.getZipPath()
					.substring(0, index);
			// tryDeleteFolder receives the path that renameWithTimestamp returns, not the original
			// folder path.
			folderPath = AppUtils.renameWithTimestamp(folderPath);
			boolean succeed = AppUtils.tryDeleteFolder(folderPath);
			if (succeed) {
				parent.fragment.activity.showToast("删除文件成功", false);
				// selectedItem was taken from downloads by the long-press listener, so remove
				// finds that same entry.
				parent.fragment.downloads
						.remove(parent.fragment.selectedItem);
				parent.fragment.adapter.notifyDataSetChanged();
				parent.fragment.updateEmptyState();
				// The download service is stopped after a delete only in debug mode.
				if (AppConfig.debugMode) {
					Intent intent = new Intent(parent.fragment.activity,
							MyDownloadService.class);
					parent.fragment.activity.stopService(intent);
				}
			} else {
				parent.fragment.activity.showToast("文件不存在", false);
			}
		}
	}

}
