/*
 * Single list adapter for the wait-for-comment screen that shows the order list matching the
 * activity's currentType: 0 is the combined member orders, and 1 to 6 are hotel, scenery, flight,
 * travel, vacation and cruise. Count and items are read straight from the activity's lists on
 * every call. Rows are MemberOrderItemView instances that fill themselves from the position.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.train.R;

class MemberWaitCommentOrderAdapter extends BaseAdapter {
	final MemberWaitCommentActivity commentActivity;

	MemberWaitCommentOrderAdapter(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}

	@Override
	public int getCount() {
		int count;
		// A type outside 0 to 6 gives an empty list; the list for the chosen type must not be
		// null.
		switch (commentActivity.currentType) {
		case 0:
			count = commentActivity.memberOrders.size();
			break;
		case 1:
			count = commentActivity.hotelOrders.size();
			break;
		case 2:
			count = commentActivity.sceneryOrders.size();
			break;
		case 3:
			count = commentActivity.flightOrders.size();
			break;
		case 4:
			count = commentActivity.travelOrders.size();
			break;
		case 5:
			count = commentActivity.vacationOrders.size();
			break;
		case 6:
			count = commentActivity.cruiseOrders.size();
			break;
		default:
			count = 0;
			break;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object item;
		switch (commentActivity.currentType) {
		case 0:
			item = commentActivity.memberOrders.get(position);
			break;
		case 1:
			item = commentActivity.hotelOrders.get(position);
			break;
		case 2:
			item = commentActivity.sceneryOrders.get(position);
			break;
		case 3:
			item = commentActivity.flightOrders.get(position);
			break;
		case 4:
			item = commentActivity.travelOrders.get(position);
			break;
		case 5:
			item = commentActivity.vacationOrders.get(position);
			break;
		case 6:
			item = commentActivity.cruiseOrders.get(position);
			break;
		default:
			// An unknown type yields the boxed Integer 0, and the count for that type is 0.
			item = 0;
			break;
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			// New rows are built from both the activity object and its activity field; recycled
			// rows are refilled by setData for the new position.
			view = new MemberOrderItemView(commentActivity, commentActivity.activity);
		} else {
			view = convertView;
		}
		((MemberOrderItemView) view).setData(position);
		int resId;
		// The first row gets the top-cell background and every other row the middle style. The
		// background is set each time because a recycled view may carry either one.
		if (position == 0) {
			resId = R.drawable.selector_cell_top;
		} else {
			resId = R.drawable.selector_cell_middle;
		}
		((MemberOrderItemView) view).holder.background.setBackgroundResource(resId);
		return view;
	}
}
