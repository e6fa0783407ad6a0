/*
 * Adapts a list of image objects into cells for a grid on the scenery image screen. It reads three
 * pieces of activity state: itemWidth for the cell height, imageLoadEnabled to choose between
 * loading a thumbnail and showing a hint, and imageLoaderForList to load the thumbnail. getItem
 * hands back the small-image URL, which the item click listener reads to load a cell on demand.
 */
package com.qualerel.train.scenery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.train.R;

import java.util.ArrayList;

class ImageGridAdapter extends BaseAdapter {
	final SceneryImageMainActivity activity;

	/**
	 * May be null; getCount then reports zero, so an empty grid is drawn instead of failing.
	 */
	private ArrayList<ImageObject> images;

	public ImageGridAdapter(SceneryImageMainActivity activity,
			ArrayList imageList) {
		this.activity = activity;

		this.images = imageList;

	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the small-image URL string, not the object; ImageGridItemClickListener casts it
		// back to String.
		return images.get(position).getSmallImageUrl();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		View view = null;
		// A recycled cell already has its layout params, so only freshly inflated cells set them.
		if (convertView != null) {
			view = convertView;
		} else {
			view = LayoutInflater.from(this.activity.activity)
					.inflate(R.layout.image_main_grid_item,
							null);
			// -1 is MATCH_PARENT for the width; the height is the activity's itemWidth.
			view.setLayoutParams(new AbsListView.LayoutParams(
					-1,
					activity.itemWidth));
		}
		ImageView imageView = (ImageView) view
				.findViewById(R.id.image_item);
		TextView pictureHint = (TextView) view
				.findViewById(R.id.show_pic);
		// With loading off, the hint stays visible and no request is made; tapping the cell later
		// loads it.
		if (activity.imageLoadEnabled) {
			pictureHint.setVisibility(View.GONE);
			activity.imageLoaderForList.displayImage(
					images.get(position)
							.getSmallImageUrl(),
					this.activity.activity, imageView);
		} else {
			pictureHint.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
