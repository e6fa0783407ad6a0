/*
 * Backs the train-type list of TrainTypePopupWindow and reads the labels and selectedIndex from
 * that popup on every bind. Each row is inflated once, with its views cached in a
 * TrainTypeViewHolder tag. The row at selectedIndex shows green with a check, and every other row
 * shows dark with the check hidden.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

public class TrainTypeListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final TrainTypePopupWindow popup;

	public TrainTypeListAdapter(TrainTypePopupWindow popup, Context context) {
		super();
		this.popup = popup;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return popup.items.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label string, while getItemId returns the plain position.
		return popup.items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TrainTypeViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new TrainTypeViewHolder(popup);
			convertView = inflater.inflate(
					R.layout.flight_history_list_item_check, null);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.filter_text);
			viewHolder.checkIcon = (ImageView) convertView
					.findViewById(R.id.filter_checkbox);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TrainTypeViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(popup.items[position]);
		// 当前项目被选中后, 背景和前景会产生变化
		if (popup.selectedIndex == position) {
			viewHolder.textView.setTextColor(popup.context.getResources()
					.getColor(R.color.green));
			viewHolder.checkIcon.setVisibility(View.VISIBLE);
			viewHolder.checkIcon.setBackgroundResource(R.drawable.icon_gou);
		} else {
			viewHolder.textView.setTextColor(popup.context.getResources()
					.getColor(R.color.c_tcolor_dark));
			viewHolder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
