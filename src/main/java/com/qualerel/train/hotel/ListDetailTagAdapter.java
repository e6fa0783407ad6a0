/*
 * Shows the tags of the chosen category from HotelSelectKeyListDetailActivity.contentTags, marking
 * one row with an icon, a highlight colour and a selected background. The marked row is held here
 * in selectedPosition. It starts at -1, so no row is marked until TagSelectClickListener sets it
 * on a tap.
 */
package com.qualerel.train.hotel;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class ListDetailTagAdapter extends BaseAdapter {
	final HotelSelectKeyListDetailActivity activity;
	private int selectedPosition = -1;

	ListDetailTagAdapter(HotelSelectKeyListDetailActivity activity) {
		this.activity = activity;
	}

	public void setSelectedPosition(int position) {
		super.notifyDataSetChanged();
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		// A null contentTags gives an empty list instead of an exception.
		return activity.contentTags != null ? activity.contentTags.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.contentTags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("Deprecated")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_hotel_key_content, null);
		}
		RelativeLayout bg = (RelativeLayout) convertView
				.findViewById(R.id.ll_hotel_key_content);
		TextView txtContent = (TextView) convertView
				.findViewById(R.id.tv_hotel_key_content);
		ImageView iv_icon = (ImageView) convertView
				.findViewById(R.id.iv_hotel_key_gou);
		txtContent
				.setText(activity.contentTags.get(position).getTagName());
		// Each branch sets the icon, the colour and the background together, so a recycled row
		// cannot keep an old mark. With selectedPosition 2, only row 2 shows the icon.
		if (selectedPosition == position) {
			iv_icon.setVisibility(View.VISIBLE);
			txtContent.setTextColor(Color.parseColor("#ff50c3eb"));
			bg.setSelected(true);
		} else {
			iv_icon.setVisibility(View.GONE);
			txtContent.setTextColor(Color.parseColor("#434e5a"));
			bg.setSelected(false);
		}

		return convertView;
	}
}
