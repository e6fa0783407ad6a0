/*
 * Feeds a ViewPager one full-size, stretched ImageView per URL in the route activity's imageUrls,
 * loading each through the activity's imageLoader. instantiateItem builds the page and adds it to
 * the pager, and destroyItem removes it. Because getItemPosition returns POSITION_NONE, the pager
 * rebuilds every page whenever notifyDataSetChanged is called.
 */
package com.qualerel.train.vacation;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class RoutePagerAdapter extends PagerAdapter {
	final VacationTripRouteActivity activity;

	RoutePagerAdapter(VacationTripRouteActivity parent) {
		activity = parent;
	}

	public View createPage(ViewGroup container, int position) {
		ImageView image = new ImageView(activity.activity);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setOnClickListener(new RoutePageClickListener(this));
		activity.imageLoader.displayImage(activity.imageUrls.get(position), activity.activity, image);
		((ViewPager) container).addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		((ViewPager) container).removeView((View) view);
	}

	@Override
	public int getCount() {
		// A null URL list counts as zero pages, so the pager can be attached before the URLs are
		// set.
		return activity.imageUrls == null ? 0 : activity.imageUrls.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (View) object;
	}
}
