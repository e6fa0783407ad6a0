/*
 * Adapter for the city filter list. It reads cityList and curCityId from TravelFilterCityActivity
 * and recycles rows through a CityItemHolder kept as the row's tag. The holder for the row being
 * bound is stored in the activity's cityHelper field, so that field is overwritten on every
 * getView call. The selected city shows a check icon and green text. The row background depends on
 * the row's place in the list, giving grouped top, middle and bottom cell styling.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.FilterCityObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 城市筛选adapter
 */
class TravelFilterCityAdapter extends BaseAdapter {
	final TravelFilterCityActivity activity;

	TravelFilterCityAdapter(TravelFilterCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count comes from cityList on each call, so the activity must call
		// notifyDataSetChanged after changing that list.
		return activity.cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_filter_city, null);

			// The holder is written to the shared activity field, so cityHelper always points at
			// the row bound most recently.
			activity.cityHelper = new CityItemHolder(activity);
			activity.cityHelper.titleView = (TextView) convertView.findViewById(R.id.tv_city_name);
			activity.cityHelper.iconView = (ImageView) convertView.findViewById(R.id.iv_gou);
			activity.cityHelper.container = (RelativeLayout) convertView.findViewById(R.id.rl_content);

			convertView.setTag(activity.cityHelper);
		} else {
			activity.cityHelper = (CityItemHolder) convertView.getTag();
		}
		FilterCityObject city = (FilterCityObject) activity.cityList.get(position);
		activity.cityHelper.titleView.setText(city.getcName());
		
		// getcId must be non-null. A match with curCityId marks the row as the current selection.
		if (city.getcId().equals(activity.curCityId)) {
			activity.cityHelper.iconView.setVisibility(View.VISIBLE);
			activity.cityHelper.titleView.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			activity.cityHelper.iconView.setVisibility(View.GONE);
			activity.cityHelper.titleView.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
		}
		// Position 0 is checked first, so a one-item list gets the top style. With 3 cities, rows
		// 0, 1 and 2 get top, middle and bottom.
		if (position == 0) {
			activity.cityHelper.container.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_top));
		} else {
			if (position == activity.cityList.size() - 1) {
				activity.cityHelper.container.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_bottom));
			} else {
				activity.cityHelper.container.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_middle));
			}
		}

		return convertView;
	}
}
