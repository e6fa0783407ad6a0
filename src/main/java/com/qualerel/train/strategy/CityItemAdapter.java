/*
 * Feeds the city selection list straight from the activity's cityList. Each row shows the city's
 * Cname in one TextView, and rows are recycled through CityItemHolder.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class CityItemAdapter extends BaseAdapter {
	final StrategyCitySelectItemActivity activity;

	CityItemAdapter(StrategyCitySelectItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read live from the activity's list, so the activity must call
		// notifyDataSetChanged after changing cityList.
		return activity.cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemHolder holder = null;
		// A row is inflated only when no recycled view is offered. The holder stored as the tag
		// then spares later findViewById calls.
		if (convertView == null) {
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_city_select_item, null);
			holder = new CityItemHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.tv_text);
			convertView.setTag(holder);
		} else {
			holder = (CityItemHolder) convertView.getTag();
		}
		holder.text.setText(activity.cityList.get(position).getDesItemCname());
		return convertView;
	}
}
