/*
 * Pages through the activity's prebuilt viewList. Each page's key is the view itself, which is
 * added to the container when instantiated and removed when destroyed.
 */
package com.qualerel.train.strategy;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class CityPagerAdapter extends PagerAdapter {
	final StrategyCitySelectActivity activity;

	public CityPagerAdapter(StrategyCitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the page view as its key
		// object.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.viewList.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.viewList.get(position));
		return activity.viewList.get(position);
	}
}
