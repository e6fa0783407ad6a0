/*
 * Adapts the fragment's holidayLines to the list. It reads the field on every call, so a list
 * swapped in by setData shows after notifyDataSetChanged.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.R;

class CruiseFavoriteListAdapter extends BaseAdapter
{
	final CollectionCruiseFragment fragment;

	CruiseFavoriteListAdapter(CollectionCruiseFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public int getCount() {
		return fragment.holidayLines.size();
	}

	@Override
	public Object getItem(int pos) {
		return fragment.holidayLines.get(pos);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Recycled rows are reused as they are. Only the background and the bound data change, and
		// only row 0 gets the top cell background.
		if (view == null) {
			view = new FavoriteItemView(fragment, fragment.activity);
		}
		view.setBackgroundResource(position == 0 ? R.drawable.selector_cell_top
				: R.drawable.selector_cell_middle);
		((FavoriteItemView) view).bindData(fragment.holidayLines
				.get(position));
		return view;
	}

}
