/*
 * Pages a fixed list of prebuilt views. Each page is added to the container when it is needed and
 * removed when destroyed. The view itself is the page key, and isViewFromObject checks it by
 * identity.
 */
package com.qualerel.train.strategy;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ViewPagerAdapter extends PagerAdapter {
	final StrategyMainActivity activity;

	private List<View> views;

	public ViewPagerAdapter(StrategyMainActivity activity, List views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// addView throws if the view already has a parent, so each page must have been removed
		// before it is instantiated again.
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
