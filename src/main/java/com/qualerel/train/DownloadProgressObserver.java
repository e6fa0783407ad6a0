/*
 * On each change notification, queries DownloadManager for one download id and passes the
 * percentage downloaded so far to the activity's progress display. It logs an error when the query
 * returns no cursor.
 */
package com.qualerel.train;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

final class DownloadProgressObserver extends ContentObserver {
	final TongchengMainUIActivity activity;
	final long downloadId;
	final DownloadManager downloadManager;

	DownloadProgressObserver(TongchengMainUIActivity activity, Handler handler,
			long downloadId, DownloadManager downloadManager) {
		super(handler);
		this.activity = activity;
		this.downloadId = downloadId;
		this.downloadManager = downloadManager;
	}

	@Override
	public void onChange(boolean selfChange) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(this.downloadId);
		Cursor cursor = this.downloadManager.query(query);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				// Multiplying by 100L first keeps the intermediate value a long, so small
				// fractions don't truncate to zero. For example, 3000 of 12000 bytes gives 25. A
				// total size of 0 makes the integer division throw ArithmeticException.
				int percent = (int) (100L * cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) / totalSize);
				this.activity.updateProgress(percent);
			}
			cursor.close();
			return;
		}
		Log.e("=======", "更新异常");
	}
}
