/*
 * ListView that routes setEmptyView to its owning PullToRefreshListView, so ListView's own
 * empty-view handling is reached only through applyEmptyView.
 */
package com.qualerel.train.myWidget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

/**
 * 内部列表，主要使列表可以有空的布局
 * 
 */
class InternalListView extends ListView implements EmptyViewApplicable {
	final PullToRefreshListView pullListView;
	public InternalListView(PullToRefreshListView pullListView,Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pullListView = pullListView;
	}
	
	@Override
	public void applyEmptyView(View v) {
		super.setEmptyView(v);
	}

	/**
	 * Overriding widens the protected getContextMenuInfo to public while returning the same value.
	 */
	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}
	@Override
	public void setEmptyView(View emptyView) {
		pullListView.setEmptyView(emptyView);		
	}
	
}
