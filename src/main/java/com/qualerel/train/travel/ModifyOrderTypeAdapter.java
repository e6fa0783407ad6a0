/*
 * List adapter over the activity's typeNames array. A row is marked with a visible check image and
 * green text when the code at the same index of TravelDateUtils.typeCodes equals the activity's
 * feedbackType; every other row gets the dark colour and no check. Rows are recycled through a
 * ModifyOrderTypeHolder stored in each view's tag.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class ModifyOrderTypeAdapter extends BaseAdapter {

	final TravelModifyOrderActiviy activity;

	ModifyOrderTypeHolder holder;

	ModifyOrderTypeAdapter(final TravelModifyOrderActiviy activity) {
		this.activity = activity;
	}

	public int getCount() {
		// A null typeNames array gives an empty list instead of an exception.
		return activity.typeNames == null ? 0 : activity.typeNames.length;
	}

	public Object getItem(final int position) {
		return activity.typeNames[position];
	}

	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, final View view, final ViewGroup viewGroup) {
		View v;
		if (view == null) {
			// holder is an adapter field that is reassigned on every call, so it only ever refers
			// to the row currently being bound.
			holder = new ModifyOrderTypeHolder(activity);
			// Inflating with a null parent means the layout root's layout parameters are not taken
			// from the list.
			v = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_modify_type, null);
			holder.nameView = (TextView) v.findViewById(R.id.tv_name);
			holder.checkedView = (ImageView) v.findViewById(R.id.img_checked);
			v.setTag(holder);
		} else {
			v = view;
			holder = (ModifyOrderTypeHolder) v.getTag();
		}
		holder.nameView.setText(activity.typeNames[position]);
		// typeNames and typeCodes share indexes, so typeCodes must be at least as long as
		// typeNames. For example, a feedbackType equal to typeCodes[2] checks only row 2.
		if (activity.feedbackType == TravelDateUtils.typeCodes[position]) {
			holder.checkedView.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			holder.checkedView.setVisibility(View.GONE);
			holder.nameView.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
		}
		return v;
	}

}
