/*
 * Grid adapter for lists of picture objects. It uses the same cell layout, sizing and load-or-hint
 * rule as the image grid adapter, driven by the activity's itemWidth, imageLoadEnabled flag and
 * list image loader. The list can be swapped through setPictures, and getItem hands the
 * small-image URL back to the item click listener.
 */
package com.qualerel.train.scenery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.R;

import java.util.ArrayList;

class ImagePictureGridAdapter extends BaseAdapter {
	final SceneryImageMainActivity activity;

	private ArrayList<ImagePictureObject> pictures;

	public ImagePictureGridAdapter(SceneryImageMainActivity activity,
			ArrayList pictures) {
		this.activity = activity;

		this.pictures = pictures;

	}

	/**
	 * Only replaces the reference; the grid shows the new list after notifyDataSetChanged is
	 * called on this adapter.
	 */
	public void setPictures(ArrayList<ImagePictureObject> pictures) {
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid can be attached before data arrives.
		return pictures == null ? 0 : pictures.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the thumbnail URL string, which the item click listener casts to String to load
		// on tap.
		return pictures.get(position).getSmallImageUrl();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		View view = null;
		if (convertView != null) {
			view = convertView;
		} else {
			view = LayoutInflater.from(this.activity.activity)
					.inflate(R.layout.image_main_grid_item,
							null);
			// Width is MATCH_PARENT (-1) and height is the activity's itemWidth; recycled cells
			// keep what was set here.
			view.setLayoutParams(new AbsListView.LayoutParams(
					-1,
					activity.itemWidth));
		}
		ImageView imageView = (ImageView) view
				.findViewById(R.id.image_item);
		TextView pictureHint = (TextView) view
				.findViewById(R.id.show_pic);
		// With loading off the hint shows and nothing is fetched; a tap on the cell loads it
		// later.
		if (activity.imageLoadEnabled) {
			pictureHint.setVisibility(View.GONE);
			String url = pictures.get(position)
					.getSmallImageUrl();
			activity.imageLoaderForList.displayImage(url,
					this.activity.activity, imageView);
		} else {
			pictureHint.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
