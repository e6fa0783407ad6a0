/*
 * Adapter for the upload fragment's grid. It reads the count and the items on each call from the
 * fragment's images list, and builds each cell with a thumbnail, the scenery name and a picture
 * count. ThumbnailLayoutListener calls setColumns and setItemHeight after the grid's first layout,
 * and every cell then gets layout params with that height.
 */
package com.qualerel.train.scenery.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Scenery.SceneryImage;
import com.qualerel.train.R;
import com.squareup.picasso.Picasso;

class SceneryImageAdapter extends BaseAdapter {
	/**
	 * Zero until the first sizing; ThumbnailLayoutListener reads zero as not yet sized.
	 */
	private int columns = 0;
	private int itemHeight = 0;

	public SceneryImageAdapter(SceneryUploadImageFragment f) {
		this.owner = f;

	}

	/**
	 * Shared by every cell. It starts at MATCH_PARENT height and is replaced, not changed, on a
	 * new height, so cells can compare against the current height.
	 */
	private android.widget.AbsListView.LayoutParams itemLayoutParams = new android.widget.AbsListView.LayoutParams(
			AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

	final SceneryUploadImageFragment owner;

	public int getColumns() {
		return columns;
	}

	public void setItemHeight(int height) {
		// Returning on an equal height avoids redrawing the whole grid on every layout pass.
		if (height == itemHeight) {
			return;
		}
		itemHeight = height;
		itemLayoutParams = new android.widget.AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
		notifyDataSetChanged();
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}

	@Override
    public int getCount() {
		return owner.images.size();
	}

	@Override
    public Object getItem(int position) {
		return owner.images.get(position);
	}

	@Override
    public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = owner.activity.layoutInflater.inflate(
					R.layout.item_scenery_image_collection, container, false);
			convertView.setLayoutParams(itemLayoutParams);
		}

		// A recycled cell may still carry params from an older height, so they are reset when the
		// heights differ.
		if (convertView.getLayoutParams().height != itemHeight) {
			convertView.setLayoutParams(itemLayoutParams);
		}

		SceneryImage image = (SceneryImage) getItem(position);

		ImageView name = (ImageView) convertView.findViewById(R.id.image);
		// Picasso decodes the image at 100x100, crops it to fill and shows the placeholder
		// drawable until the image arrives; a recycled cell gets a new request.
		Picasso.with(owner.getActivity()).load(image.getLastPic()).resize(100, 100).centerCrop()
				.placeholder(R.drawable.bg_huisetupian).into(name);
		((TextView) convertView.findViewById(R.id.name)).setText(image
				.getSceneryName());
		((TextView) convertView.findViewById(R.id.num)).setText(image
				.getPicNum() + "张");
		return convertView;
	}

}
