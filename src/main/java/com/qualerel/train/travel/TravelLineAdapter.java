/*
 * Adapter that shows activity.lineList as rows of MobileExclusiveLineItemView. A new row view is
 * made only when none is recycled, and every row is bound again on each request.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.Travel.TravelLineObject;

class TravelLineAdapter extends BaseAdapter {

	final TravelMobileExclusiveListActivity activity;

	TravelLineAdapter(final TravelMobileExclusiveListActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		// There is no null check, so lineList must be set before the list asks for its size.
		return activity.lineList.size();
	}

	public Object getItem(final int position) {
		return activity.lineList.get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Recycled views are cast to MobileExclusiveLineItemView, so this adapter must only ever return that
	 * view type.
	 */
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		MobileExclusiveLineItemView itemView;
		if (convertView == null) {
			// The activity's activity field is the Context for the new row.
			itemView = new MobileExclusiveLineItemView(activity, activity.activity);
		} else {
			itemView = (MobileExclusiveLineItemView) convertView;
		}

		// bind runs only when lineList has items; otherwise the view is returned showing whatever
		// a previous bind left in it.
		if (activity.lineList != null && !activity.lineList.isEmpty()) {
			itemView.bind(((TravelLineObject) (activity.lineList.get(position))));
		}
		return itemView;
	}

}
