/*
 * Supplies the rows of the cabin choice list. It reads the cabin names, the checked index, the
 * inflater and the activity straight from the owning popup, so that popup must set those fields
 * before the list asks for rows.
 */
package com.qualerel.train.myWidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class CabinAdapter extends BaseAdapter {
	final CabinPopupWindow popup;

	CabinAdapter(CabinPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public int getCount() {
		return popup.cabins .length;
	}

	@Override
	public Object getItem(int position) {
		return popup.cabins [position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On first use a row is inflated and its two child views are cached in a holder. Recycled
		// rows take that holder back from the view tag.
		CabinViewHolder holder = null;
		if (convertView == null) {
			holder = new CabinViewHolder(this);
			convertView = popup.inflater.inflate(R.layout.flight_history_list_item_check, null);
			holder.label = (TextView) convertView.findViewById(R.id.filter_text);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.filter_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (CabinViewHolder) convertView.getTag();
		}

		holder.label.setText(popup.cabins [position]);

		// Both branches set the text colour and the icon visibility, because a recycled row may
		// still show the previous row's checked state.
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
