package com.qualerel.train.myWidget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Pull to refresh for a list: ready to pull at the first or last item, and with the bottom auto
 * refresh on, reaching the last item starts a refresh from the end by itself.
 */
public abstract class PullToRefreshAbsListViewBase extends PullToRefreshBase implements PullAbsListScrollListener {

	private AbsListView.OnScrollListener onScrollListener;

	public PullToRefreshAbsListViewBase(Context context) {
		super(context);
		((AbsListView) refreshableView).setOnScrollListener(this);
	}

	public PullToRefreshAbsListViewBase(Context context, int mode) {
		super(context, mode);
		((AbsListView) refreshableView).setOnScrollListener(this);
	}

	public PullToRefreshAbsListViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		((AbsListView) refreshableView).setOnScrollListener(this);
	}

	public void setAdapter(ListAdapter adapter) {
		((AbsListView) refreshableView).setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		((AbsListView) refreshableView).setOnItemClickListener(listener);
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		((AbsListView) refreshableView).setOnItemLongClickListener(listener);
	}

	public void setSelection(int position) {
		((AbsListView) refreshableView).setSelection(position);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		onScrollListener = listener;
	}

	/** Shows the view while the list's adapter is empty. */
	public final void setEmptyView(View emptyView) {
		if (refreshableView instanceof EmptyViewApplicable) {
			((EmptyViewApplicable) refreshableView).applyEmptyView(emptyView);
		} else {
			((AbsListView) refreshableView).setEmptyView(emptyView);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (bottomAutoRefresh && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& hasEnd()
				&& !isHeaderRefreshing() && visibleItemCount < totalItemCount) {
			startRefreshing(REFRESH_FROM_END);
		}
		if (onScrollListener != null) {
			onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (onScrollListener != null) {
			onScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	protected boolean isReadyForPullStart() {
		AbsListView list = (AbsListView) refreshableView;
		if (list.getCount() == 0) {
			return true;
		}
		if (list.getFirstVisiblePosition() == 0) {
			View first = list.getChildAt(0);
			return first == null || first.getTop() >= 0;
		}
		return false;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		AbsListView list = (AbsListView) refreshableView;
		int count = list.getCount();
		int lastVisible = list.getLastVisiblePosition();
		if (count == 0) {
			return true;
		}
		if (lastVisible == count - 1) {
			View last = list.getChildAt(lastVisible - list.getFirstVisiblePosition());
			return last == null || last.getBottom() <= list.getHeight();
		}
		return false;
	}
}
