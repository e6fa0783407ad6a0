/*
 * Supplies gallery pages for the activity's imageUrls. Each page is full width with a 4:3 height
 * and shows a gray placeholder for a null URL, or else loads the image through imageLoader with a
 * progress bar and imageHandler. Pages are built once per position and kept in the views array, so
 * convertView is ignored.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class HotelImageGalleryAdapter extends BaseAdapter {
	final HotelTuanGouDetailImageActivity activity;
	Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(
			Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT);
	View[] views;

	public HotelImageGalleryAdapter(HotelTuanGouDetailImageActivity _activity) {
		activity = _activity;

		// Example: a screen 1080 pixels wide gives pages of 1080 × 810.
		layoutParams.width = activity.dm.widthPixels;
		layoutParams.height = layoutParams.width * 3 / 4;
		// The array is sized from imageUrls at construction while getCount reads the list again
		// later, so the list must not grow afterwards or getView indexes past the array.
		views = new View[getCount()];
	}

	@Override
	public int getCount() {
		return activity.imageUrls != null ? activity.imageUrls.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (views[position] == null) {
			views[position] = (LinearLayout) MyBaseActivity.layoutInflater.inflate(R.layout.image_of_home_gallery_item, null);

			views[position].setLayoutParams(layoutParams);

			ImageView imageView = (ImageView) views[position].findViewById(R.id.img_home_gallery);
			ProgressBar progress = (ProgressBar) views[position].findViewById(R.id.pb_img_loading);
			String imageUrl = activity.imageUrls.get(position);

			if (imageUrl == null)
				imageView.setBackgroundResource(R.drawable.bg_huisetupian);
			else
				activity.imageLoader.displayImage(imageUrl, activity.activity, imageView, progress, activity.imageHandler);
		}

		return views[position];
	}
}
