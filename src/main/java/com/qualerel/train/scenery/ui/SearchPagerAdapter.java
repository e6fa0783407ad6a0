/*
 * Pager adapter that serves the pre-built views in activity.pageViews.
 */
package com.qualerel.train.scenery.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class SearchPagerAdapter extends PagerAdapter {
	final SceneryKeywordSearchActivity activity;

	SearchPagerAdapter(SceneryKeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.pageViews.get(position));
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page view itself is returned as the page key. That is why isViewFromObject can
		// compare by identity and destroyItem can remove the same list element.
		container.addView(activity.pageViews.get(position));

		return activity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
