/*
 * Advances paging for one bond cash list on each pull, asking the activity to load the next page
 * while pages remain and closing the refresh indicator once the last page has been reached.
 */
package com.qualerel.train.setting;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

/**
 * Pull-to-refresh handler that loads the next page of one list. pageType 1 uses the income counters
 * and 2 uses the outcome counters.
 */
class BondCashRefreshListener implements OnRefreshListener {

	private final NewBondCashActivity activity;
	
	private final int pageType;
	
	private final PullToRefreshListView listView;
	
	BondCashRefreshListener(final NewBondCashActivity activity, final int pageType, final PullToRefreshListView listView) {
		this.activity = activity;
		this.pageType = pageType;
		this.listView = listView;
	}
	
	@Override
	public boolean onRefresh(final int num) {
		// e.g. incomePage 1 with incomeTotalPage 3 becomes 2 and page 2 is requested; at 3 of 3 no
		// request is made and the refresh ends.
		if (pageType == 1) {
			if (activity.incomePage < activity.incomeTotalPage) {
				// The counter is raised before loadRecordPage is called, so the requested page is
				// the new value.
				activity.incomePage ++;
				activity.loadRecordPage(pageType, activity.incomePage);
				return true;
			} else {
				// 刷新完毕
				listView.onRefreshComplete();
				return false;
			}
		} else if (pageType == 2) {
			if (activity.outcomePage < activity.outcomeTotalPage) {
				activity.outcomePage ++;
				activity.loadRecordPage(pageType, activity.outcomePage);
				return true;
			} else {
				// 刷新完毕
				listView.onRefreshComplete();
				return false;
			}
		}
		
		// Any other pageType loads nothing and leaves the refresh indicator as it is; true is
		// returned only when a page request was issued.
		return false;
	}

}
