/*
 * On pull-to-refresh, loads the next page of the station train list while pages remain; otherwise
 * it shows a toast and ends the refresh.
 */
package com.qualerel.train.train;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class CZListRefreshListener implements OnRefreshListener {
	
	final TrainCZListActivity activity;
	CZListRefreshListener(TrainCZListActivity activity) {
		this.activity = activity;
	}
	
	public boolean onRefresh(int direction) {
		boolean hasNext = true;
		// For example, page 2 of 3 advances to 3 and loads; at page 3 of 3 it stops and returns
		// false.
		if (activity.page < activity.totalPage) {
			activity.page++;
			activity.loadMore();
		}else {
			activity.showToast("无更多车次列表", false);
			activity.listView.onRefreshComplete();
			hasNext = false;
		}
		return hasNext;
	}
}
