package com.qualerel.train.myWidget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that refreshes from its top and loads more from its bottom.
 */
public class PullToRefreshListView extends PullToRefreshAbsListViewBase {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, int mode) {
		super(context, mode);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new InternalListView(this, context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	public ListView getRefreshableView() {
		return (ListView) refreshableView;
	}

	public void addHeader(View view) {
		getRefreshableView().addHeaderView(view);
	}

	public void removeHeader(View view) {
		getRefreshableView().removeHeaderView(view);
	}

	public void addFooter(View view) {
		getRefreshableView().addFooterView(view);
	}

	public void removeFooter(View view) {
		getRefreshableView().removeFooterView(view);
	}

	public int getHeaderViewsCount() {
		return getRefreshableView().getHeaderViewsCount();
	}

	public int getFooterViewsCount() {
		return getRefreshableView().getFooterViewsCount();
	}
}
