/*
 * Adapter that turns an onRefresh callback into refreshView.refresh(), ignoring the position and
 * always returning false.
 */
package com.qualerel.train.myWidget.pull;

 class ScrollViewRefreshListener implements OnRefreshListener {
	final PullToRefreshScrollView refreshView;

	ScrollViewRefreshListener(PullToRefreshScrollView pullToRefreshScrollView) {
		refreshView = pullToRefreshScrollView;
	}

	@Override
	public boolean onRefresh(int current_pos) {
		refreshView.refresh();
		return false;
	}
}
