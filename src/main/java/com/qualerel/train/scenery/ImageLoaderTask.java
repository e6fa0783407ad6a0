/*
 * Background task that lists the images in one media-store bucket, newest first, and hands them to
 * the image browser activity. It first posts a clear of the activity's three lists and messages
 * the handler. It then reads ids, paths and orientations, and looks up one thumbnail per id. All
 * results are built in local lists and reach the activity's lists only through handler.post, so
 * this task never changes them off the handler's thread.
 */
package com.qualerel.train.scenery;

import android.database.Cursor;
import android.provider.MediaStore;

import com.qualerel.train.scenery.sceneryUtils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;

class ImageLoaderTask implements Runnable {
	final ImageBroswerActivity activity;

	ImageLoaderTask(ImageBroswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Cursor cursor = null;
		final ArrayList<String> imagePaths = new ArrayList<String>();
		final ArrayList<String> thumbPaths = new ArrayList<String>();
		final ArrayList<String> orientations = new ArrayList<String>();
		// The clear is posted rather than done here so it runs on the handler's thread, queued
		// ahead of the empty message sent next.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.imagePaths.clear();
				activity.thumbPaths.clear();
				activity.orientations.clear();
			}
		});
		activity.handler.sendEmptyMessage(0);
		String miidStr = activity.bucketId;
		// The bucket id is passed as a selection argument for the ? placeholder rather than joined
		// into the query text.
		String selection = MediaStore.Images.ImageColumns.BUCKET_ID + "=?";
		String[] selectionArgs = { miidStr };

		ArrayList<String> imageIds = new ArrayList<String>();
		try {
			// getColumnIndexOrThrow throws IllegalArgumentException for a missing column. The
			// catch then stops the scan and keeps the rows already read.
			cursor = activity.getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
					selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
			while (cursor.moveToNext()) {
				imageIds.add(cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)));
				String datuString = cursor
						.getString(cursor
								.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
				imagePaths.add(datuString);
				String orientation = cursor
						.getString(cursor
								.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION));
				// With no stored orientation, the rotation is read from the file itself and kept
				// as text, so a rotation of 90 becomes "90".
				if (orientation == null) {
					int rotation = BitmapUtil.readRotation(datuString);
					orientation = rotation + "";
				}
				orientations.add(orientation);
			}
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		Cursor actualCursor = null;
		// One thumbnail query runs per image id. Index i also selects the matching full path as
		// the fallback.
		for (int i = 0; i < imageIds.size(); i++) {
			try {
				actualCursor = activity.getContentResolver().query(
						MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
						null,
						MediaStore.Images.Thumbnails.IMAGE_ID + " =? ",
						new String[] { imageIds.get(i) }, null);

				// Thumbnail choice is a non-empty thumbnail file, else the full image, even an
				// empty one, so thumbPaths stays index for index with imagePaths.
				if (actualCursor.getCount() >= 1) {
					actualCursor.moveToFirst();
					String thumb = actualCursor
							.getString(actualCursor
									.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
					File file = new File(thumb);
					// A missing thumbnail file also lands in the else branch, because File.length
					// returns 0 for it.
					if (file.length() > 0) {
						thumbPaths.add(thumb);
					} else {
						thumbPaths.add(imagePaths.get(i));
						System.out.println("datu" + imagePaths.get(i));
					}
				} else {
					thumbPaths.add(imagePaths.get(i));
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} finally {
				if (actualCursor != null) {
					actualCursor.close();
				}
			}
		}
		// The lists are appended on the handler's thread after the earlier posted clear. Message 0
		// is then sent again, so the handler runs once more with the lists filled.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.imagePaths.addAll(imagePaths);
				activity.thumbPaths.addAll(thumbPaths);
				activity.orientations.addAll(orientations);
			}
		});
		activity.handler.sendEmptyMessage(0);

	}

}
