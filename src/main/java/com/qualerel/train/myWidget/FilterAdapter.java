package com.qualerel.train.myWidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * The options of an ExpandDownView, one row each with its name and a check image that shows
 * whether it is selected.
 */
class FilterAdapter<T> extends ObjectArrayAdapter {
	private final ExpandDownView expandView;
	private final LayoutInflater inflater;
	private final int itemLayoutId;
	private Object[] items;
	private int expandedImage;
	private int unexpandedImage;

	FilterAdapter(ExpandDownView expandView, Context context, int itemLayoutId) {
		this.expandView = expandView;
		this.inflater = LayoutInflater.from(context);
		this.itemLayoutId = itemLayoutId;
	}

	/** The image of a selected option, and of the parent's arrow while the list is open. */
	void setExpandedImage(int resId) {
		expandedImage = resId;
	}

	/** The image of an option not selected, and of the parent's arrow while the list is closed. */
	void setUnexpandedImage(int resId) {
		unexpandedImage = resId;
	}

	int getExpandedImage() {
		return expandedImage;
	}

	int getUnexpandedImage() {
		return unexpandedImage;
	}

	@Override
	void setItems(Object[] items) {
		this.items = items;
	}

	@Override
	Object[] getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(itemLayoutId, parent, false);
		}
		TextView nameText = (TextView) convertView.findViewById(R.id.tv_left_filter_name);
		ImageView checkImage = (ImageView) convertView.findViewById(R.id.iv_right_filter_check);
		nameText.setText(String.valueOf(items[position]));
		boolean selected = expandView.selectedOptions.contains(position);
		checkImage.setImageResource(selected ? expandedImage : unexpandedImage);
		convertView.setSelected(selected);
		return convertView;
	}
}
