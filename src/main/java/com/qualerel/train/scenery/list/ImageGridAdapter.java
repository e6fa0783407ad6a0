/*
 * Feeds the owning fragment's picture list into a grid, loading each thumbnail with Picasso and
 * showing a checkbox per cell while selection mode is on. Cell height comes from outside through
 * setItemHeight, which swaps the shared layout params and redraws; column width is only stored
 * here.
 */
package com.qualerel.train.scenery.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.R;
import com.squareup.picasso.Picasso;

class ImageGridAdapter extends BaseAdapter {
	final SceneryImageFragment owner;

	public ImageGridAdapter(SceneryImageFragment sceneryImageFragment) {
		super();
		owner = sceneryImageFragment;
	}

	private int itemHeight;
	private int columnWidth;
	private AbsListView.LayoutParams itemLayoutParams;

	{
		itemHeight = 0;
		columnWidth = 0;
		// MATCH_PARENT sizes cells until setItemHeight is called.
		itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public void setItemHeight(int height) {
		// Skipping an unchanged height avoids a redraw when layout reports the same size again.
		if (height != itemHeight) {
			itemHeight = height;
			itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
			notifyDataSetChanged();
		}
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	@Override
	public int getCount() {
		return owner.pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = owner.activity.layoutInflater.inflate(
					R.layout.item_scenery_image_collection_detail, parent,
					false);
			convertView.setLayoutParams(itemLayoutParams);
		}

		// Check the height matches the current item height
		if (convertView.getLayoutParams().height != itemHeight) {
			convertView.setLayoutParams(itemLayoutParams);
		}
		ImagePictureObject picture = (ImagePictureObject) getItem(position);
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.image);
		// Loads the small image URL center-cropped to a 100 by 100 square, showing the placeholder
		// drawable until it arrives.
		Picasso.with(owner.getActivity())
				.load(picture.getSmallImageUrl()).resize(100, 100)
				.centerCrop().placeholder(R.drawable.bg_huisetupian)
				.into(imageView);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check);
		if (!owner.selectMode) {
			checkBox.setVisibility(View.GONE);
		} else {
			checkBox.setVisibility(View.VISIBLE);
		}

		// The checked state comes from selectedPositions, so it follows the position rather than
		// the recycled view.
		if (owner.selectedPositions.contains(position))
			checkBox.setChecked(true);
		else {
			checkBox.setChecked(false);
		}

		return convertView;
	}
}
