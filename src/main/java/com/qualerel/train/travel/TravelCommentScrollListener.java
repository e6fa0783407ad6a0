/*
 * Asks the activity for more hotel comments when the list's last visible row is its final row.
 */
package com.qualerel.train.travel;

import android.widget.AbsListView;

class TravelCommentScrollListener implements AbsListView.OnScrollListener {

	final TravelCommentActivity activity;

	TravelCommentScrollListener(TravelCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll fires repeatedly, so this can call loadMoreHotelComments several times while
		// the bottom stays in view.
		if (view.getLastVisiblePosition() == totalItemCount - 1) {
			activity.loadMoreHotelComments();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
