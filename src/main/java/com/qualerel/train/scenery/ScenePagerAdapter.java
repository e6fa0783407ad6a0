/*
 * Pager adapter over the activity's prebuilt pageViews list. Pages are added to and removed from
 * the container by position, and each view is also its own page key.
 */
package com.qualerel.train.scenery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ScenePagerAdapter extends PagerAdapter {
	final SceneryNearActivity activity;

	ScenePagerAdapter(SceneryNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removal works by position, so pageViews must keep the same order between instantiateItem
		// and destroyItem.
		container.removeView(activity.pageViews.get(position));
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity match works here because instantiateItem returns the view itself as the key.
		return view == object;
	}
}
