/*
 * Pages through a fixed list of prebuilt views. Each page's view is added to the container when
 * needed, returned as its own key, and removed again when the pager discards it.
 */
package com.qualerel.train;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

//FirstIntro的PagerAdapter
class IntroPagerAdapter extends PagerAdapter {

	final FirstIntroActivity activity;
	private List<View> views;

	public IntroPagerAdapter(FirstIntroActivity activity,List views) {
		this.activity=activity;
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Comparing by identity works because instantiateItem returns the view itself as the key.
		return view == object;
	}

}
