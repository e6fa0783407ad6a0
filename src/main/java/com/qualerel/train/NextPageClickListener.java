/*
 * Click listener for one intro page that moves the ViewPager to the following page. For example,
 * pageIndex 2 moves to item 3.
 */
package com.qualerel.train;

import android.support.v4.view.ViewPager;
import android.view.View;

final class NextPageClickListener implements View.OnClickListener {
	final FirstIntroActivity activity;
	final ViewPager pager;
	final int pageIndex;

	NextPageClickListener(FirstIntroActivity activity,
			ViewPager pager, int pageIndex) {
		this.activity = activity;
		this.pager = pager;
		this.pageIndex = pageIndex;
	}

	@Override
	public void onClick(View view) {
		this.pager.setCurrentItem(1 + this.pageIndex);
	}
}
