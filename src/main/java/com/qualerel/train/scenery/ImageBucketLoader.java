/*
 * Collects the device's image buckets on a worker thread and fills the activity's lists with each
 * bucket's id, name, first image path, image count and orientation, then sends message 1 to the
 * activity's handler. The first query reads every image row and keeps only distinct bucket ids, in
 * the order the provider returns them. The second pass runs one filtered query per collected id.
 * All four per-bucket lists are appended together in one step per bucket.
 */
package com.qualerel.train.scenery;

import android.database.Cursor;
import android.provider.MediaStore;

import com.qualerel.train.scenery.sceneryUtils.BitmapUtil;

class ImageBucketLoader implements Runnable {
	final ImageBroswerActivity activity;

    ImageBucketLoader(ImageBroswerActivity activity) {
		this.activity = activity;
    }

    @Override
	public void run() {
		final String[] bucketProjection = {
				MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
				MediaStore.Images.ImageColumns.BUCKET_ID };

		Cursor bucketCursor = null;
		try {
			bucketCursor = activity.getContentResolver()
					.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							bucketProjection, null, null, null);

			while (bucketCursor.moveToNext()) {
				// A linear contains check keeps each bucket id once, and the display name from its
				// first row is added at the same moment, so bucketNames stays index-aligned with
				// bucketIds.
				if (!activity.bucketIds.contains(bucketCursor.getString(1))) {
					activity.bucketIds.add(bucketCursor.getString(1));
					activity.bucketNames.add(bucketCursor.getString(0));
				}
			}
			bucketCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bucketCursor != null) {
				bucketCursor.close();
			}
		}

		for (String bucketId : activity.bucketIds) {
			String[] selectArgs = { bucketId };
			Cursor imageCursor = null;

			try {
				// Each bucket gets its own query, restricted by the bucket id passed as a bound
				// selection argument rather than joined into the selection text.
				imageCursor = activity.getContentResolver().query(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						null, MediaStore.Images.ImageColumns.BUCKET_ID
								+ "=?", selectArgs, null);

				// Only the first row supplies the path and orientation, while the row count of the
				// same cursor becomes the bucket's image count.
				imageCursor.moveToFirst();
				String image_path = imageCursor
						.getString(imageCursor
								.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
				String oritation = imageCursor
						.getString(imageCursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
				// When the provider has no orientation value, the rotation is read from the image
				// file itself and stored as a string.
				if (oritation == null) {
					oritation = BitmapUtil.readRotation(image_path) + "";
				}

				activity.firstImagePaths.add(image_path);
				activity.bucketCounts.add(imageCursor.getCount() + "");
				activity.bucketOrientations.add(oritation);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} finally {
				if (imageCursor != null) {
					imageCursor.close();
				}
			}
		}
		// Message 1 is sent only after both passes have finished adding to the lists.
		activity.handler.sendEmptyMessage(1);
	}

}
