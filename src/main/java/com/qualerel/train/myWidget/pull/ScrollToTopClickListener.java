/*
 * Click handler that jumps the wrapped list or grid to its first item with setSelection(0),
 * without animation; any other refreshable view type is left unchanged.
 */
package com.qualerel.train.myWidget.pull;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

/**
 * 点击滚动到列表顶部
 * 
 */
class ScrollToTopClickListener implements View.OnClickListener {
	final PullToRefreshAbsListViewBase pullView;

	ScrollToTopClickListener(PullToRefreshAbsListViewBase liv) {
		pullView = liv;
	}

	@Override
	public void onClick(View v) {
		if (pullView.refreshableView instanceof ListView) {
			((ListView) pullView.refreshableView).setSelection(0);
		} else if (pullView.refreshableView instanceof GridView) {
			((GridView) pullView.refreshableView).setSelection(0);
		}
	}

}
