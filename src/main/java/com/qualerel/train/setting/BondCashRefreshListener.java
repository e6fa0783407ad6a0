package com.qualerel.train.setting;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

/**
 * Pull-to-refresh handler that loads the next page of one list. pageType 1 uses the cash counters
 * and 2 uses the account counters.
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
		if (pageType == 1) {
			// Advances only while pages remain. For example, page 2 of 3 loads page 3, and the
			// next pull completes the refresh.
			if (activity.cashPage < activity.cashPageCount) {
				activity.cashPage ++;
				NewBondCashActivity.loadPage(activity, pageType, activity.cashPage);
				return true;
			} else {
				// 刷新完毕
				listView.onRefreshComplete();
				return false;
			}
		} else if (pageType == 2) {
			if (activity.accountPage < activity.accountPageCount) {
				activity.accountPage ++;
				NewBondCashActivity.loadPage(activity, pageType, activity.accountPage);
				return true;
			} else {
				// 刷新完毕
				listView.onRefreshComplete();
				return false;
			}
		}
		
		// Any other pageType loads nothing and leaves the refresh indicator running.
		return false;
	}

}
