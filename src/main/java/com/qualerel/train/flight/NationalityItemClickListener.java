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
	public void onItemClick(final AdapterView<?> paramAdapterView,
							final View paramView, final int paramInt,
							final long paramLong) {
		// Every row root must be a RelativeLayout containing list_item_tv. The nationality passed
		// on is that trimmed text, not the row position.
		RelativeLayout l = (RelativeLayout) paramView;

		TextView t = (TextView) l.findViewById(R.id.list_item_tv);

		activity.returnResult(t.getText().toString().trim());
	}
}
