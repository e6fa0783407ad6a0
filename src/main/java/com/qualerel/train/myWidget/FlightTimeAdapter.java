/*
 * Feeds the time list in its popup, showing each entry of the popup's times array and checking the
 * one at selectedIndex. Each row is inflated once and then recycled through a view holder stored
 * in its tag.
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

public class FlightTimeAdapter extends BaseAdapter {

	final FlightTimePopupWindow popup;
	private LayoutInflater inflater;

	public FlightTimeAdapter(FlightTimePopupWindow popup, Context context) {
		this.popup = popup;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count equals the length of the times array, which the popup sets before it
		// creates this adapter.
		return popup.times.length;
	}

	@Override
	public Object getItem(int position) {
		return popup.times [position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlightTimeViewHolder holder = null;

		if (convertView == null) {
			holder = new FlightTimeViewHolder(popup);
			convertView = inflater.inflate(R.layout.flight_history_list_item_check, null);

			holder.label = (TextView) convertView.findViewById(R.id.filter_text);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.filter_checkbox);

			convertView.setTag(holder);
		} else {
			holder = (FlightTimeViewHolder) convertView.getTag();
		}

		holder.label.setText(popup.times [position]);

		// The other branch resets the colour and hides the check icon, since a recycled row may
		// still carry the previous check mark.
		if (popup.selectedIndex == position) {
			holder.label.setTextColor(popup.activity.getResources().getColor(R.color.green));
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.checkIcon.setBackgroundResource(R.drawable.icon_gou);
		} else {
			holder.label.setTextColor(popup.activity.getResources().getColor(R.color.c_tcolor_dark));
			holder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
