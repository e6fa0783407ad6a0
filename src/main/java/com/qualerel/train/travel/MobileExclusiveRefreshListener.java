/*
 * On pull-to-refresh, loads the next page until the page counter reaches the total, then shows a
 * no-more-data toast instead.
 */
package com.qualerel.train.travel;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class MobileExclusiveRefreshListener implements OnRefreshListener {

	final TravelMobileExclusiveListActivity activity;

	MobileExclusiveRefreshListener(TravelMobileExclusiveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onRefresh(int flag) {
		// Example: pageNo 2 with totalPages 3 loads more. pageNo 3 with 3 shows the toast and
		// completes the refresh here, since no load runs.
		if (activity.pageNo < activity.totalPages) {
			activity.loadData(true);
		} else {
			activity.showToast("无更多数据", false);
			activity.travelListView.onRefreshComplete();
		}
		// Returns false in both cases.
		return false;
	}

}
