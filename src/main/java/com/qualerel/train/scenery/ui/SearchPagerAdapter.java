package com.qualerel.train.scenery.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the prebuilt views in activity.pageViews. Each page's key is the view itself, so
 * isViewFromObject compares identity.
 */
class SearchPagerAdapter extends PagerAdapter {
	final SceneryKeywordSearchActivity activity;

	SearchPagerAdapter(SceneryKeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		arg0.removeView((View) activity.pageViews.get(arg1));
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup arg0, int arg1) {
		arg0.addView((View) activity.pageViews.get(arg1));

		return activity.pageViews.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
