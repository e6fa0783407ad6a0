/*
 * Adapter for a list of image folders. Each row shows the folder name with its image count and a
 * thumbnail of the folder's first image. The thumbnail comes from the BitmapLoadTask cache when it
 * is there. Otherwise a new BitmapLoadTask is started with that image's path and orientation.
 */
package com.qualerel.train.scenery;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.scenery.sceneryUtils.BitmapLoadTask;

/**
 * Shows one row per image directory. bucketNames, bucketCounts, firstImagePaths and bucketOrientations are parallel
 * lists and must share indexes and length.
 */
class ImageDirAdapter extends BaseAdapter {
	final ImageBroswerActivity activity;

	ImageDirAdapter(ImageBroswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bucketNames.size();
	}

	@Override
	public Object getItem(int position) {

		// getItem returns null and getItemId returns 0 for every position, because rows read the
		// activity's lists directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, but no holder is kept, so the child views are looked up again
		// on every bind.
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.imagedir_listview_item, null);
		}

		ImageView imageDir = (ImageView) view
				.findViewById(R.id.image_dir_first);
		TextView nameTextView = (TextView) view
				.findViewById(R.id.name_and_count);
		// The label is the name followed by the count in brackets, so a folder named Camera with
		// 12 images shows Camera(12).
		nameTextView.setText(activity.bucketNames.get(position) + "("
				+ activity.bucketCounts.get(position) + ")");

		Bitmap cacheBitmap = BitmapLoadTask.getCached(activity.firstImagePaths
				.get(position));
		if (cacheBitmap == null) {
			// The tag is set to the image path on both branches, so the view always records the
			// path of the thumbnail it is meant to show.
			imageDir.setTag(activity.firstImagePaths.get(position));
			new BitmapLoadTask(imageDir, false).execute(
					activity.firstImagePaths.get(position),
					activity.bucketOrientations.get(position));
		} else {
			imageDir.setTag(activity.firstImagePaths.get(position));
			imageDir.setImageBitmap(cacheBitmap);
		}
		return view;
	}
}
