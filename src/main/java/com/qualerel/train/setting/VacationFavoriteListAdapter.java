/*
 * List adapter for the favorites page. Count and items read the fragment's favorites field live,
 * so replacing that list in setData and calling notifyDataSetChanged is enough to refresh. Each
 * row is a VacationFavoriteItemView, created when no recycled view is offered, and item ids are
 * simply positions.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.R;

//收藏出境游页面：VacationFavoriteListAdapter
class VacationFavoriteListAdapter extends BaseAdapter {

	final VacationCollectionFragment fragment;

	@Override
	public int getCount() {
		return fragment.favorites.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 收藏出境游页面：VacationFavoriteListAdapter：getView方法，cell边框样式
	 * */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VacationFavoriteItemView favoriteItemView;
		// The row view is itself a VacationFavoriteItemView. Recycled rows are cast back and rebound,
		// which relies on this adapter having a single view type.
		if (convertView == null) {
			favoriteItemView = new VacationFavoriteItemView(fragment, fragment.activity);
		} else {
			favoriteItemView = (VacationFavoriteItemView) convertView;
		}
		// The background is reset on each bind because a recycled top row can reappear lower down.
		// Position 0 gets the top-cell drawable and every other row the middle one.
		favoriteItemView
				.setBackgroundResource(position == 0 ? R.drawable.selector_cell_top
						: R.drawable.selector_cell_middle);
		favoriteItemView
				.bindData(fragment.favorites
						.get(position));
		return favoriteItemView;
	}
	
	VacationFavoriteListAdapter(VacationCollectionFragment fragment1) {
		fragment = fragment1;
	}
}
