/*
 * Pull-to-load handler. With currentPage 2 of 5 and no request running, it calls
 * requestPage(false) and returns true. A running request only shows a toast, and on the last page
 * it shows a toast and ends the pull state.
 */
package com.qualerel.train.hotel;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

/**
 * 滚动到底部时加载下一页
 */
class LoadMoreRefreshListener implements OnRefreshListener {
	final HotelSearchActivity activity;

	LoadMoreRefreshListener(HotelSearchActivity a) {
		activity = a;
	}

	@Override
	public boolean onRefresh(int position) {
		boolean ret = false;
		if (activity.currentPage < activity.totalPage
				&& !activity.requesting) {
			activity.requestPage(false);
			ret = true;
		} else if (activity.currentPage < activity.totalPage
				&& activity.requesting) {
			activity.showToast("正在加载更多酒店", false);
		} else {
			activity.showToast("附近无更多酒店", false);
			activity.hotelListView.onRefreshComplete();// 置回反弹
		}
		return ret;
	}
}
