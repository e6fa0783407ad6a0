/*
 * Lists the activity's sortNames as rows of a sort popup, coloring the row at tempIndex green and
 * all others dark. Rows are reused through a HotelSortViewHolder kept in the view tag, and no
 * items or ids are offered.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;

class HotelSortAdapter extends BaseAdapter {
	final HotelTuanGouActivity activity;
	
	HotelSortAdapter(HotelTuanGouActivity _activity) {
		activity = _activity;
	}

	@Override
	public int getCount() {
		// sortNames must not be null; the row count is its length.
		return activity.sortNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelSortViewHolder holder;

		if (convertView == null) {
			holder = new HotelSortViewHolder(activity);

			convertView = activity.layoutInflater.inflate(
					R.layout.hotel_tuangou_sort_dialog_item, parent, false);

			holder.textView = (TextView) convertView.findViewById(R.id.tv_text);

			convertView.setTag(holder);
		} else {
			holder = (HotelSortViewHolder) convertView.getTag();
		}

		holder.textView.setText(activity.sortNames[position]);
		
		// SortItemClickListener sets tempIndex on a tap, so the tapped row turns green once the
		// list redraws.
		if (activity.tempIndex == position)
			holder.textView.setTextColor(activity.getResources().getColor(R.color.green));
		else
			holder.textView.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));

		return convertView;
	}	
}
