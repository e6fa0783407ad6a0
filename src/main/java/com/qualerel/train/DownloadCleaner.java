/*
 * Deletes every DownloadManager entry whose status is one of two codes. It runs one query per code
 * and removes each matching row by its _id.
 */
package com.qualerel.train;

import android.app.DownloadManager;
import android.database.Cursor;

final class DownloadCleaner implements Runnable {
	final UpdateDownloadListener outer;
	final DownloadManager manager;

	DownloadCleaner(UpdateDownloadListener listener,
			DownloadManager manager) {
		this.outer = listener;
		this.manager = manager;
	}

	@Override
	public void run() {
		// These are DownloadManager.STATUS_FAILED (16) and STATUS_SUCCESSFUL (8), so both failed
		// and finished downloads are removed.
		int[] statuses = { 16, 8 };
		DownloadManager.Query query = new DownloadManager.Query();
		// The loop returns once both statuses have been handled. A null cursor moves straight on
		// to the next status.
		for (int i = 0;; i++) {
			if (i >= statuses.length)
				return;
			query.setFilterByStatus(statuses[i]);
			Cursor cursor = this.manager.query(query);
			if (cursor == null)
				continue;
			if (cursor.moveToFirst())
				do {
					this.manager.remove(cursor.getLong(cursor
							.getColumnIndex("_id")));
				} while (cursor.moveToNext());
			cursor.close();
		}
	}
}
