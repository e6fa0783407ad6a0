/*
 * When the pager settles on a page, highlights the matching tab, refreshes the summary with the
 * info for the current tab, and shows the data for the tab type.
 */
package com.qualerel.train.travel;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class TravelCommentPageChangeListener implements ViewPager.OnPageChangeListener {

	final TravelCommentActivity activity;

	TravelCommentPageChangeListener(TravelCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		activity.highlightTab((TextView) activity.tabViews.get(index));
		// Switches on activity.currentTab, not the selected index, so that field decides which
		// info object is shown.
		switch (activity.currentTab) {
		case 0:
			activity.setCommentInfo(activity.travelCommentInfo);
			break;
		case 1:
			activity.setCommentInfo(activity.sceneryCommentInfo);
			break;
		case 2:
			activity.setCommentInfo(activity.hotelCommentInfo);
			break;
		}
		// tabType must be a numeric string; values outside 0 to 3 show nothing new, and a
		// non-number makes parseInt throw.
		switch (Integer.parseInt(activity.tabType)) {
		case 0:
			activity.showFirstTabData();
			break;
		case 1:
			activity.showSecondTabData();
			break;
		case 2:
			activity.showThirdTabData();
			break;
		case 3:
			activity.showFourthTabData();
			break;
		}
	}

}
