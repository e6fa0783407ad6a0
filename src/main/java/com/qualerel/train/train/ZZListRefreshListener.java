/*
 * On pull-to-refresh, requests the next transfer page while page is below totalPage; at the last
 * page it shows a toast, ends the refresh and returns false.
 */
package com.qualerel.train.train;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

/**
 * 中转列表刷新监听
 * 
 *
 */
class ZZListRefreshListener implements OnRefreshListener {
	
	final TrainZZListActivity activity;
	ZZListRefreshListener(TrainZZListActivity activity) {
		this.activity = activity;
	}
	
	public boolean onRefresh(int direction) {
		boolean hasNext = true;
		// For example, page 1 of 1 goes straight to the toast without requesting anything.
		if (activity.page < activity.totalPage) {
			activity.page++;
			activity.requestNextPage();
		}else {
			activity.showToast("无更多车次列表", false);
			activity.listView.onRefreshComplete();
			hasNext = false;
		}
		return hasNext;
	}
}
