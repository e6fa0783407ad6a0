/*
 * Requests the next page only while pageNo is below totalPages and no load is running. Otherwise
 * it shows a toast, ends the refresh and returns false.
 */
package com.qualerel.train.hotel;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class HotelTuanGouLoadMoreListener implements OnRefreshListener {
	final HotelTuanGouActivity activity;

	HotelTuanGouLoadMoreListener(HotelTuanGouActivity _activity) {
		activity = _activity;
	}

	@Override
	public boolean onRefresh(int param) {
		if (activity.pageNo < activity.totalPages && !activity.loading)
			activity.requestGroupBuyList(false);
		else {
			activity.showToast("无更多酒店", false);
			activity.groupBuyListView.onRefreshComplete();
			return false;
		}

		return true;
	}
}
