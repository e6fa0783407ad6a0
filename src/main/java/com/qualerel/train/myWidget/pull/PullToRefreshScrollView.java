/*
 * Pull-to-refresh wrapper around a ScrollView. Each constructor registers a
 * ScrollViewRefreshListener, so a refresh reaching the listener calls back into this view's
 * refresh(). createRefreshableView supplies the ScrollView, and isReadyForPullStart and
 * isReadyForPullEnd report whether it is scrolled to its top or bottom edge.
 */
package com.qualerel.train.myWidget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.qualerel.train.R;

public class PullToRefreshScrollView extends PullToRefreshBase {
	private final OnRefreshListener internalRefreshListener;

	public PullToRefreshScrollView(Context context) {
		super(context);
		internalRefreshListener = new ScrollViewRefreshListener(this);
		setOnRefreshListener(internalRefreshListener);
	}

	public PullToRefreshScrollView(Context context, int mode) {
		super(context, mode);
		internalRefreshListener = new ScrollViewRefreshListener(this);
		setOnRefreshListener(internalRefreshListener);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		internalRefreshListener = new ScrollViewRefreshListener(this);
		setOnRefreshListener(internalRefreshListener);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = createScrollView(context, attrs);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return ((ScrollView) refreshableView).getScrollY() == 0;
	}

	/**
	 * Protected so a subclass can supply a different ScrollView; the view gets the fixed id
	 * R.id.webview.
	 */
	protected ScrollView createScrollView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new ScrollView(context, attrs);
		scrollView.setId(R.id.webview);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scrollView = getRefreshableView();
		View scrollViewChild = scrollView.getChildAt(0);
		// The end is reached when scrollY meets the child height minus the padded viewport: child
		// 1500, view 800, padding 20+20 gives 1500-760 = 740; a child shorter than the viewport
		// makes the limit 0, so an unscrolled view counts as at the end.
		return scrollView.getScrollY() >= Math.max(0, scrollViewChild.getHeight() - (scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom()));
	}

	@Override
	public ScrollView getRefreshableView() {
		return (ScrollView) refreshableView;
	}
}
