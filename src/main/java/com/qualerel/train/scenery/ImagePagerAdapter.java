/*
 * Serves the activity's prebuilt pageViews list to a ViewPager. Each page's key object is the view
 * itself: it is added to the container when instantiated and removed when destroyed. That is why
 * isViewFromObject can compare identity.
 */
package com.qualerel.train.scenery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {
	final SceneryImageMainActivity activity;

	ImagePagerAdapter(SceneryImageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container,
			int position, Object object) {
		container
				.removeView(activity.pageViews.get(position));
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container,
			int position) {
		// A view already attached to a parent cannot be added again; removing it in destroyItem
		// keeps reuse possible.
		container
				.addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view,
			Object object) {
		return view == object;
	}

}
