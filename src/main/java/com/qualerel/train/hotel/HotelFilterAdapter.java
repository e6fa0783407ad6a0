/*
 * Feeds a popup list of filter options, showing each option's name. It marks the options whose
 * name equals the activity's selectedFilterName in green with a visible check image. Rows are
 * inflated once and reused through a view holder kept in the view's tag. The list passed in is
 * held by reference, so the row count follows its current contents.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelTuangouFilter;
import com.qualerel.train.R;

import java.util.ArrayList;

class HotelFilterAdapter extends BaseAdapter {
	final HotelTuanGouActivity activity;
	private ArrayList<HotelTuangouFilter> filters;

	public HotelFilterAdapter(HotelTuanGouActivity _activity,
			ArrayList filters) {
		activity = _activity;
		this.filters = filters;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never reached.
		return filters != null ? filters.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No item or stable id is offered: getItem is always null and every id is 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelFilterViewHolder holder;

		if (convertView == null) {
			holder = new HotelFilterViewHolder(activity);

			// Passing attachToRoot as false takes layout params from the parent without adding the
			// row; the list adds it itself.
			convertView = activity.layoutInflater.inflate(
					R.layout.hotel_tuan_popup_item, parent, false);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.selectedView = (ImageView) convertView
					.findViewById(R.id.item_selected);
			convertView.setTag(holder);
		} else {
			holder = (HotelFilterViewHolder) convertView.getTag();
		}

		holder.nameView.setText(filters.get(position).getfName());

		// With no selection yet, every row is gray; rows that share the selected name are all
		// highlighted.
		if (activity.selectedFilterName != null
				&& activity.selectedFilterName.equals(filters.get(position).getfName())) {
			holder.nameView.setTextColor(activity.getResources().getColor(
					R.color.green));
			holder.selectedView.setVisibility(View.VISIBLE);
		} else {
			holder.nameView.setTextColor(activity.getResources().getColor(
					R.color.gray));
			holder.selectedView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

}
