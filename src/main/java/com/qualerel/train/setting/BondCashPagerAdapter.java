/*
 * Serves the activity's pageViews array to a ViewPager, adding a page's view when it is
 * instantiated and removing it when destroyed, with each view itself serving as the page's key
 * object.
 */
package com.qualerel.train.setting;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class BondCashPagerAdapter extends PagerAdapter {

	final NewBondCashActivity activity;
	
	BondCashPagerAdapter(final NewBondCashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.pageViews[position]);
	}

	@Override
	public void finishUpdate(View container) {

	}

	// 获取当前窗体界面数
	@Override
	public int getCount() {
		return activity.pageViews.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
		// rebuild all pages.
		return POSITION_NONE;
	}

	// 打开当前View
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.pageViews[position]);
		// The returned view is the key later compared by identity in isViewFromObject.
		return activity.pageViews[position];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

}
