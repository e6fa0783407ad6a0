/*
 * Serves the prebuilt views in activity.pageViews to a ViewPager. Each view is added to the
 * container and also returned as its page key, which is why isViewFromObject compares by identity
 * and destroyItem removes the key directly.
 */
package com.qualerel.train.travel;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class TravelCommentPagerAdapter extends PagerAdapter {
	final TravelCommentActivity activity;

	TravelCommentPagerAdapter(TravelCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {

		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView((View) activity.pageViews.get(position));
		return (activity.pageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
