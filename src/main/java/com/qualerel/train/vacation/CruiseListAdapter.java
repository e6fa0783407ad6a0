package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 邮轮价格列表Adapter
 * 
 */
class CruiseListAdapter extends BaseAdapter {
	final VacationDetailActivity activity;

	CruiseListAdapter(VacationDetailActivity a) {
		activity = a;
	}

	@Override
	public int getCount() {
		// A null cruiseList gives no rows.
		if (activity.cruiseList==null){
			return 0;
		}
		int count = activity.cruiseList.size();
		// 未展开时最多显示的条数
		final int def = 5;
		// Unless showAllPrices is set, at most 5 rows show. For example, 8 prices show as 5 rows and 3
		// prices show as 3.
		if (!activity.showAllPrices && def < count) {
			count = def;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return activity.cruiseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Recycled views are always CruiseItemView and are rebound to the new position.
		if (view == null) {
			view = new CruiseItemView(activity,
					activity.activity);
		}
		// 绑定数据
		((CruiseItemView) view).bind(position);
		return view;
	}
}
