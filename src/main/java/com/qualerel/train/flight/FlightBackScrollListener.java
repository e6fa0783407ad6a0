/*
 * Hides the sort tab layout while the list scrolls downward and shows it again once scrolling
 * stops. onScrollStateChanged records the first visible position at each state change. onScroll
 * compares the current first visible position with that value: a larger number means downward
 * scrolling, which starts the hide animation unless the last item is already on screen. When the
 * state returns to idle and the layout is GONE, the show animation starts.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;

class FlightBackScrollListener implements AbsListView.OnScrollListener {
	final FlightBackScrollCalendarActivity activity;
	final Animation showAnimation;
	final Animation hideAnimation;
	
	// 滚动上下位
	int previousFirstVisible = 0;
	int currentFirstVisible = 0;
	
	FlightBackScrollListener(
			FlightBackScrollCalendarActivity avity,
			Animation myShowAnimation,
			Animation myHideAnimation){
		activity=avity;
		showAnimation=myShowAnimation;
		hideAnimation=myHideAnimation;
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		currentFirstVisible = view.getFirstVisiblePosition();
		// 到最后一个不隐藏
		if (activity.backFlightList.getLastVisiblePosition() != totalItemCount - 1) {
			// 向下是正，网上是负
			if ((currentFirstVisible - previousFirstVisible > 0)
					&& activity.sortTabLayout.getVisibility() == View.VISIBLE) {// hide
				activity.sortTabLayout.startAnimation(hideAnimation);
				activity.sortTabLayout.setVisibility(View.GONE);

			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		previousFirstVisible = view.getFirstVisiblePosition();
		if (scrollState == SCROLL_STATE_IDLE) {
			if (activity.sortTabLayout.getVisibility() == View.GONE) {// show
				activity.sortTabLayout.clearAnimation();
				activity.sortTabLayout.startAnimation(showAnimation);
			}
		}
	}

}
