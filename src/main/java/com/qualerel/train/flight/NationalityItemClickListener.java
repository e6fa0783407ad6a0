/*
 * Returns the nationality chosen in the list to the activity, taking the value from the text shown
 * in the tapped row.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 国籍列表被点击
 * 国籍列表中的item被选中会调用
 * 根据点击事件返回国籍值
 *
 */
class NationalityItemClickListener implements
		AdapterView.OnItemClickListener {
	final FlightNationalitySelectActivity activity;

	NationalityItemClickListener(
			final FlightNationalitySelectActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onItemClick(final AdapterView<?> parent,
							final View view, final int position,
							final long id) {
		RelativeLayout row = (RelativeLayout) view;

		// The row must be a RelativeLayout that holds list_item_tv; that view's text, trimmed, is
		// the value handed to returnResult.
		TextView nameView = (TextView) row.findViewById(R.id.list_item_tv);

		activity.returnResult(nameView.getText().toString().trim());
	}
}
