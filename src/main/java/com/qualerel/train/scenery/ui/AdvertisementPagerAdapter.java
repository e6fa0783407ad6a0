/*
 * Feeds the main page's banner ViewPager with one full-size, center-cropped ImageView per entry in
 * the activity's advertisements list. Each image is loaded through the activity's imageLoader, and
 * each page gets an AdvertisementClickListener bound to its index. The pager uses the returned
 * view itself as the page's key.
 */
package com.qualerel.train.scenery.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 首页广告栏适配器
 */
class AdvertisementPagerAdapter extends PagerAdapter {
	final SceneryMainPageActivity activity;

	AdvertisementPagerAdapter(SceneryMainPageActivity activity) {
		this.activity = activity;
	}

	public View createPage(ViewGroup container, int position) {
		ImageView image = new ImageView(activity.activity);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setOnClickListener(new AdvertisementClickListener(this, position));
		activity.imageLoader.displayImage(activity.advertisements.get(position).getImageUrl(),
				activity.activity, image);
		((ViewPager) container).addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager can be attached before any advertisements
		// arrive.
		return activity.advertisements == null ? 0 : activity.advertisements.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
		// replaced list is shown in full.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	@Override
	public boolean isViewFromObject(View contentView, Object key) {
		return contentView == (View) key;
	}
}
