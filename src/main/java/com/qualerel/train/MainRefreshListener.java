/*
 * Forwards a pull-to-refresh of any mode to the activity's refreshData and always reports true to
 * the widget.
 */
package com.qualerel.train;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class MainRefreshListener implements OnRefreshListener {
	final TongchengMainUIActivity activity;

	MainRefreshListener(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onRefresh(int mode) {
		activity.refreshData();
		return true;
	}
}
